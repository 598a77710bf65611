package com.drarilio.paysdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A BaseAdapter over a list of items; subclasses build each row with the context's inflater.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	private final Context context;
	private final LayoutInflater layoutInflater;
	protected List<T> items;

	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
		// The inflater is taken once, from the constructor's context.
		this.layoutInflater = LayoutInflater.from(context);
	}

	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		// A null list shows as empty instead of throwing.
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		// Unlike getCount, this throws for a null list or a position out of range.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getView(layoutInflater, position, convertView, parent);
	}

	public abstract View getView(LayoutInflater layoutInflater, int position, View convertView, ViewGroup parentView);
}
