/*
 * Shows a checkout screen built from intent extras: amount, product name, description and a
 * comma-separated list of payment type codes. onCreate fills the labels and packs the extras into
 * one map shared by every payment listener. It then lays out either up to four fixed rows or a
 * grid of up to six slots, which addOption fills. A back press reports a cancellation through
 * notifyCancel before closing. ResourceHelper and UpayConfigs are set up first, ahead of the
 * resource lookups and the phoneStatus read that follow.
 */
package com.galriria.pay;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galriria.pay.config.AppConfig;

import java.util.HashMap;

import org.json.JSONObject;

public class PayActivity extends Activity {
	private ImageButton backOutButton,backButton;
	private TextView titleView, amountLabel,amountView, nameLabel,nameView, 
	descriptionLabel, descriptionView,smsLabel,aliLabel,cardLabel,accLabel,cftLabel;
	private TableLayout descriptionTable,methodTable,moreMethodTable;
	private TableRow smsRow,aliRow,cardRow,accRow,cftRow;
	private ImageView smsImg,aliImg,cardImg,accImg,cftImg;
	private RelativeLayout moreLayout1,moreLayout2,moreLayout3,moreLayout4,moreLayout5,moreLayout6;
	private ImageView moreImg1,moreImg2,moreImg3,moreImg4,moreImg5,moreImg6;
	private TextView moreLabel1,moreLabel2,moreLabel3,moreLabel4,moreLabel5,moreLabel6;
	private ImageView moreArrow1,moreArrow2,moreArrow3,moreArrow4,moreArrow5,moreArrow6;
	private String productName, description, point, timeout;
	/**
	 * Package-visible so AccLoginClickListener can pass it into the login call; it is also sent
	 * back in the cancel result.
	 */
	String extraInfo;
	/**
	 * The default "0" is replaced in onCreate by getStringExtra, which yields null when the extra
	 * is absent.
	 */
	private String showToastStr = "0";
	/**
	 * Set only in the path for four or fewer codes; each flag decides whether its row is shown and
	 * which corner shapes its neighbouring rows use.
	 */
	private boolean smsEnabled=false,aliEnabled=false,cardEnabled=false,enabledFlag=false,
			accEnabled=false,cftEnabled=false;
	/**
	 * Static, so all PayActivity instances share it; onCreate overwrites it with the extra, or
	 * with AppConfig.enabledTypesAll when the extra is null or empty.
	 */
	public static String upayType=null;
	
	/**
	 * Fills one grid slot for payment code type by setting its icon, label and a click listener.
	 * Codes 1 to 4 get listeners built with the shared extras map, and code 5 gets one built from
	 * the activity alone. Any other code leaves the slot's image, text and listener unchanged.
	 */
	private void addOption(int type,RelativeLayout layout,ImageView img,TextView text,HashMap<String, String>map){
		switch (type) {
		case 1:
			img.setBackgroundResource(ResourceHelper.getDrawableId("upay_sms"));
			text.setText("话费支付");
			text.setTextColor(Color.parseColor("#797979"));
			layout.setOnClickListener(new SmsPayButtonListener(this,map));
			break;
		case 2:
			img.setBackgroundResource(ResourceHelper.getDrawableId("upay_ali"));
			text.setText("支付宝");
			text.setTextColor(Color.parseColor("#797979"));
			layout.setOnClickListener(new AliPayButtonListener(this,map));
			break;
		case 3:
			img.setBackgroundResource(ResourceHelper.getDrawableId("upay_card"));
			text.setText("充值卡");
			text.setTextColor(Color.parseColor("#797979"));
			layout.setOnClickListener(new CardPayButtonListener(this,map));
			break;
		case 4:
			img.setBackgroundResource(ResourceHelper.getDrawableId("upay_cft"));
			text.setText("财付通");
			text.setTextColor(Color.parseColor("#797979"));
			layout.setOnClickListener(new TenpayButtonListener(this,map));
			break;
		case 5:
			img.setBackgroundResource(ResourceHelper.getDrawableId("upay_acc"));
			text.setText("优贝账户");
			text.setTextColor(Color.parseColor("#797979"));
			layout.setOnClickListener(new LoginButtonListener(this));
			break;
		}
	}
	
	/*
	 * 退出时回调
	 */
	public final void notifyCancel(){
		// The result for a cancelled payment carries amount 0 and an empty payType, plus the trade
		// id from Upay2 and this activity's extras. A failed put is only printed, and the object
		// built so far is still passed to onCancel.
		JSONObject responseJson = new JSONObject();
		try {
			responseJson.put("tradeId", Upay2.tradeId);
			responseJson.put("extraInfo", extraInfo);
			responseJson.put("point", point);
			responseJson.put("code", UpayConfigs.Err_Cancel);
			responseJson.put("amount", 0);
			responseJson.put("payType", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Upay2.mUpayCallback.onCancel(responseJson);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Every back press that reaches this method reports a cancellation to Upay2.mUpayCallback
		// before the activity finishes.
		notifyCancel();
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature before setContentView, so this call must stay
		// ahead of the layout.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 初始化资源文件
		new ResourceHelper(this);
		new UpayConfigs();
		// The grid path later reads the OS entry from UpayConfigs.phoneStatus, so this call has to
		// come first.
		UpayConfigs.readPhoneStatus(this);
		// Any of these extras may be null; only timeout gets a default below.
		point = this.getIntent().getStringExtra("point");
		productName = this.getIntent().getStringExtra("productName");
		description = this.getIntent().getStringExtra("description");
		extraInfo = this.getIntent().getStringExtra("extraInfo");
		timeout = this.getIntent().getStringExtra("timeout");
		showToastStr = this.getIntent().getStringExtra("showToast");
		upayType = this.getIntent().getStringExtra("upayType");
		if (timeout == null || "".equals(timeout.trim())) {// 超时时间默认为60秒
			timeout = "60000";
		}
		// The layout must be set before the findViewById calls, which return null without it.
		setContentView(ResourceHelper.getLayoutId("upay_pay_main"));
		backOutButton = (ImageButton) findViewById(ResourceHelper
				.getIdResId("imagebutton_backout"));
		backButton = (ImageButton) findViewById(ResourceHelper
				.getIdResId("imagebutton_back"));
		titleView = (TextView) findViewById(ResourceHelper.getIdResId("textView_md"));
		amountLabel = (TextView) findViewById(ResourceHelper
				.getIdResId("textView_amount"));
		amountView = (TextView) findViewById(ResourceHelper
				.getIdResId("commodity_amount"));
		nameLabel = (TextView) findViewById(ResourceHelper
				.getIdResId("textView_name"));
		nameView = (TextView) findViewById(ResourceHelper
				.getIdResId("commodity_name"));
		smsLabel = (TextView) findViewById(ResourceHelper.getIdResId("textView_sms"));
		aliLabel = (TextView) findViewById(ResourceHelper.getIdResId("textView_ali"));
		cardLabel = (TextView) findViewById(ResourceHelper.getIdResId("textView_card"));
		accLabel = (TextView) findViewById(ResourceHelper.getIdResId("textView_upayAcc"));
		cftLabel = (TextView) findViewById(ResourceHelper.getIdResId("textView_Cft"));
		descriptionLabel = (TextView) findViewById(ResourceHelper
				.getIdResId("textView_description"));
		descriptionView = (TextView) findViewById(ResourceHelper
				.getIdResId("commodity_description"));
		descriptionTable = (TableLayout) findViewById(ResourceHelper
				.getIdResId("tableLayout_description"));
		smsRow = (TableRow) findViewById(ResourceHelper.getIdResId("sms_row"));
		aliRow = (TableRow) findViewById(ResourceHelper.getIdResId("ali_row"));
		cardRow = (TableRow) findViewById(ResourceHelper.getIdResId("card_row"));
		accRow= (TableRow) findViewById(ResourceHelper.getIdResId("upayAcc_row"));
		cftRow = (TableRow) findViewById(ResourceHelper.getIdResId("upayCft_row"));
		smsImg = (ImageView) findViewById(ResourceHelper.getIdResId("sms_img"));
		aliImg = (ImageView) findViewById(ResourceHelper.getIdResId("ali_img"));
		cardImg = (ImageView) findViewById(ResourceHelper.getIdResId("card_img"));
		accImg= (ImageView) findViewById(ResourceHelper.getIdResId("upayAcc_img"));
		cftImg = (ImageView) findViewById(ResourceHelper.getIdResId("upayCft_img"));
		methodTable = (TableLayout) findViewById(ResourceHelper.getIdResId("tableLayout2"));
		moreMethodTable = (TableLayout) findViewById(ResourceHelper.getIdResId("tableLayout3"));
		moreLayout1=(RelativeLayout) findViewById(ResourceHelper.getIdResId("rLayout_more1"));
		moreLayout2=(RelativeLayout) findViewById(ResourceHelper.getIdResId("rLayout_more2"));
		moreLayout3=(RelativeLayout) findViewById(ResourceHelper.getIdResId("rLayout_more3"));
		moreLayout4=(RelativeLayout) findViewById(ResourceHelper.getIdResId("rLayout_more4"));
		moreLayout5=(RelativeLayout) findViewById(ResourceHelper.getIdResId("rLayout_more5"));
		moreLayout6=(RelativeLayout) findViewById(ResourceHelper.getIdResId("rLayout_more6"));
		moreImg1=(ImageView) findViewById(ResourceHelper.getIdResId("img_more1"));
		moreImg2=(ImageView) findViewById(ResourceHelper.getIdResId("img_more2"));
		moreImg3=(ImageView) findViewById(ResourceHelper.getIdResId("img_more3"));
		moreImg4=(ImageView) findViewById(ResourceHelper.getIdResId("img_more4"));
		moreImg5=(ImageView) findViewById(ResourceHelper.getIdResId("img_more5"));
		moreImg6=(ImageView) findViewById(ResourceHelper.getIdResId("img_more6"));
		moreLabel1=(TextView) findViewById(ResourceHelper.getIdResId("textView__more1"));
		moreLabel2=(TextView) findViewById(ResourceHelper.getIdResId("textView__more2"));
		moreLabel3=(TextView) findViewById(ResourceHelper.getIdResId("textView__more3"));
		moreLabel4=(TextView) findViewById(ResourceHelper.getIdResId("textView__more4"));
		moreLabel5=(TextView) findViewById(ResourceHelper.getIdResId("textView__more5"));
		moreLabel6=(TextView) findViewById(ResourceHelper.getIdResId("textView__more6"));
		moreArrow1=(ImageView) findViewById(ResourceHelper.getIdResId("arrow_img_more1"));
		moreArrow2=(ImageView) findViewById(ResourceHelper.getIdResId("arrow_img_more2"));
		moreArrow3=(ImageView) findViewById(ResourceHelper.getIdResId("arrow_img_more3"));
		moreArrow4=(ImageView) findViewById(ResourceHelper.getIdResId("arrow_img_more4"));
		moreArrow5=(ImageView) findViewById(ResourceHelper.getIdResId("arrow_img_more5"));
		moreArrow6=(ImageView) findViewById(ResourceHelper.getIdResId("arrow_img_more6"));
		titleView.setText("Upay收银台");
		titleView.setTextColor(Color.parseColor("#089afc"));
		titleView.setTextSize(20.0f);
		amountLabel.setText("消费金额：");
		amountLabel.setTextColor(Color.parseColor("#797979"));
		amountLabel.setTextSize(15.0f);
		// A missing point extra shows as "null" followed by the unit character, because string
		// concatenation turns null into that text.
		amountView.setText(point+"元");
		amountView.setTextColor(Color.parseColor("#f1b838"));
		amountView.setTextSize(15.0f);
		nameLabel.setText("商品名称：");
		nameLabel.setTextColor(Color.parseColor("#797979"));
		nameLabel.setTextSize(15.0f);
		// A blank product name keeps whatever text the layout defines.
		if (productName != null && (!"".equals(productName.trim()))) {
			nameView.setText(productName);
		}
		nameView.setTextColor(Color.parseColor("#797979"));
		nameView.setTextSize(15.0f);
		descriptionLabel.setText("商品描述：");
		descriptionLabel.setTextSize(15.0f);
		descriptionLabel.setTextColor(Color.parseColor("#797979"));
		// A blank description hides the whole description table instead of showing an empty row.
		if (description != null && (!"".equals(description.trim()))) {
			descriptionView.setText(description);
			descriptionView.setTextSize(15.0f);
			descriptionView.setTextColor(Color.parseColor("#797979"));
		} else {
			descriptionTable.setVisibility(View.GONE);
		}
		// All listeners created below receive this one map instance. It holds the raw upayType
		// extra, taken before the fallback below, so that entry can be null even when rows are
		// shown. modeTag and typeTag are always "0" here.
		HashMap<String, String>map = new HashMap<String,String>();
		map.put("productName", productName);
		map.put("description", description);
		map.put("point", point);
		map.put("extraInfo", extraInfo);
		map.put("timeout", timeout);
		map.put("showToast", showToastStr);
		map.put("upayType", upayType);
		map.put("modeTag", "0");
		map.put("typeTag", "0");
		if(upayType==null||"".equals(upayType)){
			upayType=AppConfig.enabledTypesAll;
		}
		// This is still guarded in case the fallback list is null or empty; in that case neither
		// payment table is made visible.
		if(upayType!=null&&(!"".equals(upayType))){
			// Entries must be plain integers, because split keeps surrounding spaces and
			// Integer.valueOf throws NumberFormatException on " 2" or on any non-number, which
			// ends onCreate. For example, "1,2,6" gives three entries and the row table, while
			// "1,2,3,5,6" gives five entries and the grid.
			String[] temp=upayType.split(",");
			if(temp.length<=4){
				methodTable.setVisibility(View.VISIBLE);
			}else{
				moreMethodTable.setVisibility(View.VISIBLE);
			}
			if(temp.length<=4){//大于四种支付方式，首页只显示六种支付方式。。。
				for(int i=0;i<temp.length;i++){
					// Only codes 1, 2, 3, 5 and 6 set a flag; other codes fall to default and add
					// no row. A repeated code just sets the same flag again.
					switch (Integer.valueOf(temp[i])) {
					case 1:
						smsEnabled=true;
						break;
					case 2:
						aliEnabled=true;
						break;
					case 3:
						cardEnabled=true;
						break;
					case 5:
						cftEnabled=true;
						break;
					case 6:
						accEnabled=true;
						break;
					default:
						break;
					}
				}
			
				// Rows stack in the order sms, ali, card, cft, acc. Each shown row picks its
				// background from which other rows are enabled, so the visible rows join into one
				// outlined block. A lone row gets the fully rounded shape, and the first of
				// several rows gets the top-rounded one.
				if(smsEnabled){
					smsRow.setVisibility(View.VISIBLE);
					if((!aliEnabled)&&(!cardEnabled)&&(!accEnabled)&&(!cftEnabled)){
						smsRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_corner_line"));
					}else{
						smsRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_top_corner_no_bottom_line"));
					}
					smsImg.setPadding(15, 15, 0, 15);
					smsLabel.setPadding(0, 15, 0, 15);
					smsLabel.setText("话费支付");
					smsLabel.setTextColor(Color.parseColor("#797979"));
					smsLabel.setTextSize(15.0f);
					smsRow.setOnClickListener(new SmsPayClickListener(this,map));
				}
				
				if(aliEnabled){
					aliRow.setVisibility(View.VISIBLE);
					if((!smsEnabled)&&(!cardEnabled)&&(!accEnabled)&&(!cftEnabled)){
						aliRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_corner_line"));
					}else if((!smsEnabled)&&(cardEnabled||accEnabled||cftEnabled)){
						aliRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_top_corner_no_bottom_line"));
					}else if((smsEnabled)&&(!cardEnabled&&!accEnabled&&!cftEnabled)){
						aliRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_bottom_corner_no_top_line"));
					}else{
						aliRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_bottom_corner_no_center_line"));
					}
					aliImg.setPadding(15, 15, 0, 15);
					aliLabel.setPadding(0, 15, 0, 15);
					aliLabel.setText("支付宝");
					aliLabel.setTextColor(Color.parseColor("#797979"));
					aliLabel.setTextSize(15.0f);
					aliRow.setOnClickListener(new AliPayClickListener(this,map));
				}
				
				if(cardEnabled){
					cardRow.setVisibility(View.VISIBLE);
					if((!smsEnabled)&&(!aliEnabled)&&(!accEnabled)&&(!cftEnabled)){
						cardRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_corner_line"));
					}else if((!smsEnabled)&&(!aliEnabled)&&(accEnabled||cftEnabled)){
						cardRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_top_corner_no_bottom_line"));
					}else if((!smsEnabled&&!aliEnabled)||(accEnabled||cftEnabled)){
						cardRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_bottom_corner_no_center_line"));
					}else{
						cardRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_bottom_corner_no_top_line"));
					}					
					cardImg.setPadding(15, 15, 0, 15);
					cardLabel.setPadding(0, 15, 0, 15);
					cardLabel.setText("充值卡");
					cardLabel.setTextColor(Color.parseColor("#797979"));
					cardLabel.setTextSize(15.0f);
					cardRow.setOnClickListener(new CardPayClickListener(this,map));
				}
				
				if(cftEnabled){
					cftRow.setVisibility(View.VISIBLE);
					if((!smsEnabled)&&(!aliEnabled)&&(!cardEnabled)&&(!accEnabled)){
						cftRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_corner_line"));
					}else if((!smsEnabled)&&(!aliEnabled)&&(!cardEnabled)&&(accEnabled)){
						cftRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_top_corner_no_bottom_line"));
					}else if((!smsEnabled)&&(!aliEnabled)&&(!cardEnabled)||(accEnabled)){
						cftRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_bottom_corner_no_center_line"));
					}else{
						cftRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_bottom_corner_no_top_line"));
					}					
					cftImg.setPadding(15, 15, 0, 15);
					cftLabel.setPadding(0, 15, 0, 15);
					cftLabel.setText("财付通");
					cftLabel.setTextColor(Color.parseColor("#797979"));
					cftLabel.setTextSize(15.0f);
					cftRow.setOnClickListener(new TenpayClickListener(this,map));
				}
				
				// The account row is always last, so it is bottom-rounded unless it stands alone.
				if(accEnabled){
					accRow.setVisibility(View.VISIBLE);
					if((!smsEnabled)&&(!aliEnabled)&&(!cardEnabled)&&(!cftEnabled)){
						accRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_corner_line"));
					}else{
						accRow.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_bottom_corner_no_top_line"));
					}					
					accImg.setPadding(15, 15, 0, 15);
					accLabel.setPadding(0, 15, 0, 15);
					accLabel.setText("优贝账户");
					accLabel.setTextColor(Color.parseColor("#797979"));
					accLabel.setTextSize(15.0f);
					// This listener is built from the activity alone and gets no extras map.
					accRow.setOnClickListener(new LoginClickListener(this));
				}
			}else{
				// Slot backgrounds depend on the OS string. When it contains "android 2" in either
				// spelling checked, the top slots use center shapes and the bottom slots
				// center-bottom shapes. A missing OS entry takes the other set.
				String os = (String) UpayConfigs.phoneStatus.get("OS");
				boolean android2 = os != null && (os.contains("android 2") || os.contains("Android 2"));
					if (android2) {
						moreLayout1.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_center_left_line"));
						moreLayout2.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_center_right_line"));
						moreLayout3.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_center_left_line"));
						moreLayout4.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_center_right_line"));
						moreLayout5.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_center_bottom_left_line"));
						moreLayout6.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_center_bottom_right_line"));				
					} else {
						moreLayout1.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_top_left_line"));
						moreLayout2.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_top_right_line"));
						moreLayout3.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_center_left_line"));
						moreLayout4.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_center_right_line"));
						moreLayout5.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_bottom_left_line"));
						moreLayout6.setBackgroundResource(ResourceHelper.getDrawableId("upay_shape_bottom_right_line"));
					}

				// All six labels are padded and sized even when fewer codes are listed; unused
				// slots keep their layout defaults.
				moreLabel1.setPadding(0, 15, 0, 15);
				moreLabel1.setTextSize(15.0f);
				moreLabel2.setPadding(0, 15, 0, 15);
				moreLabel2.setTextSize(15.0f);
				moreLabel3.setPadding(0, 15, 0, 15);
				moreLabel3.setTextSize(15.0f);
				moreLabel4.setPadding(0, 15, 0, 15);
				moreLabel4.setTextSize(15.0f);
				moreLabel5.setPadding(0, 15, 0, 15);
				moreLabel5.setTextSize(15.0f);
				moreLabel6.setPadding(0, 15, 0, 15);
				moreLabel6.setTextSize(15.0f);
				
				// The slot index i, not the code, picks the layout, so codes fill slots in list
				// order. For example, "5,1,2,3,6" puts code 5 in the first slot. Arrows are shown
				// for slots one to five only, and entries past the sixth match no case and are
				// skipped.
				for(int i=0;i<temp.length;i++){
					int type = Integer.valueOf(temp[i]);
					switch (i) {
					case 0:
						moreArrow1.setVisibility(View.VISIBLE);
						addOption(type, moreLayout1, moreImg1, moreLabel1, map);
						break;
					case 1:
						moreArrow2.setVisibility(View.VISIBLE);
						addOption(type, moreLayout2, moreImg2, moreLabel2, map);
						break;
					case 2:
						moreArrow3.setVisibility(View.VISIBLE);
						addOption(type, moreLayout3, moreImg3, moreLabel3, map);
						break;
					case 3:
						moreArrow4.setVisibility(View.VISIBLE);
						addOption(type, moreLayout4, moreImg4, moreLabel4, map);
						break;
					case 4:
						moreArrow5.setVisibility(View.VISIBLE);
						addOption(type, moreLayout5, moreImg5, moreLabel5, map);
						break;
					case 5:
						addOption(type, moreLayout6, moreImg6, moreLabel6, map);
						break;
					}
				}
			}
		}
		// Both back buttons get listeners built from this activity, whichever layout path ran
		// above.
		backOutButton.setOnClickListener(new ExitClickListener(this));
		backButton.setOnClickListener(new ExitButtonListener(this));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is checked. The touch slop widens the window bounds, so touches just
		// past the edge still count as inside.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			final int x = (int) event.getX();
			final int y = (int) event.getY();
			final int slop = ViewConfiguration.get(this)  
		            .getScaledWindowTouchSlop();  
			final View decorView = getWindow().getDecorView();
			// Touches outside the window are consumed
			if (x < -slop|| y < -slop
					|| x > (decorView.getWidth() + slop)
					|| y > (decorView.getHeight() + slop)){
				// Returning true keeps the event from Activity.onTouchEvent, which can finish the
				// activity on an outside touch when the window is set to close on touch outside.
				// For example, with slop 16 and width 600, x = 620 is consumed here but x = 610 is
				// passed on.
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
