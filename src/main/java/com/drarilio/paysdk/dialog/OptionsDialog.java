/*
 * Builds a titled dialog that lists string options, one row each, and reports taps through a
 * caller-supplied item-click listener. The constructor inflates the layout and looks up the title
 * and list views first, then fills the list from the options array through a recycling adapter.
 * D-pad key events are consumed before they reach the list. Every other key, such as back, goes
 * through the normal dialog handling.
 */
package com.drarilio.paysdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarilio.paysdk.adapter.BaseListAdapter;
import com.drarilio.paysdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class OptionsDialog extends Dialog {
	
	
	private Context context;
	private String title;
	private ListView listView;
	private TextView titleView;
	private String[] options;
	
	public OptionsDialog(Context context, String  title, String[] options) {
		super(context,ResourceUtil.getStyleId(context,"lgsdk_custom_dialog_theme"));
		this.context = context;
		this.title = title;
		this.options = options;
		initViews();
		// Must follow initViews, because filling dereferences the title and list views found
		// there.
		fillOptions();
	}
	
	private void initViews(){
		setContentView(ResourceUtil.getLayoutId(context, "lgsdk_options_dialog_layout"));
		titleView = (TextView) findViewById(ResourceUtil.getViewId(context, "lgsdk_options_dialog_title_tv"));
		listView = (ListView) findViewById(ResourceUtil.getViewId(context, "lgsdk_options_dialog_list"));
	}
	
	private void fillOptions(){
		// With a null or empty array the dialog keeps its layout's default title text and the list
		// has no adapter, so it shows no rows.
		if(options == null || options.length == 0) return;
		ArrayList<String> data = new ArrayList<String>();
		for(String option : options)data.add(option);
		titleView.setText(title);
		OptionsAdapter adapter = new OptionsAdapter(context,data);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Works at any time after construction, because the list view already exists by then. It
	 * returns this so the call can be chained, as in new
	 * OptionsDialog(...).setOnItemClickListener(l).show().
	 */
	public OptionsDialog setOnItemClickListener(AdapterView.OnItemClickListener listener){
		listView.setOnItemClickListener(listener);
		return this;
	}
	
	private static class OptionsAdapter extends BaseListAdapter<String>{

		public OptionsAdapter(Context context, List<String> items) {
			super(context, items);
		}

		@Override
		public View getView(LayoutInflater layoutInflater, int position,
				View convertView, ViewGroup parentView) {
			ViewHolder viewHolder;
			// A null convertView means the list has no row to recycle. A new row is inflated and
			// its TextView is cached in a holder tag, so recycled rows skip the findViewById
			// lookup.
			if(null == convertView){
				viewHolder = new ViewHolder();
				convertView = layoutInflater.inflate(ResourceUtil.getLayoutId(getContext(), "lgsdk_options_dialog_item_layout"),null);
				viewHolder.textView = (TextView) convertView.findViewById(ResourceUtil.getViewId(getContext(), "lgsdk_options_dialog_item_option_tv"));
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// The row position indexes straight into the options copy, so row 2 shows options[2].
			viewHolder.textView.setText(items.get(position));
			return convertView;
		}
		
		private static class ViewHolder{
			TextView textView;
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// D-pad navigation and center keys are swallowed
		if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER 
				|| event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
				|| event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
				|| event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
				|| event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) return true;
		// Keys that are not consumed above, including back, keep their default dialog behaviour.
		return super.dispatchKeyEvent(event);
	}

}
