/*
 * Gathers the SDK's shared constants as public static fields. PayResultCode holds numeric payment
 * outcome codes, from 9000 for success through the 4000 and 6000 series for failures, cancellation
 * and network errors. SdkCode holds SDK status codes in the 66200000 and 66210000 ranges. The
 * outer class adds string keys (type, amount, error_code, message, cp_text), uppercase payment
 * channel identifiers and the SDK version string. Each code is written as a literal rather than
 * derived from CODE_66200000_BASE, which is 0, so changing the base changes no other value.
 */
package com.drarilio.paysdk.util;

/**
 * 常量类.<br>
 *
 */
public class PayConstants {

	/**
	 * 业务状态码.<br>
	 */
	public static class PayResultCode {

		/**
		 * 交易成功
		 */
		public static final int RESULT_9000 = 9000;

		/**
		 * 系统异常
		 */
		public static final int RESULT_4000 = 4000;

		/**
		 * 数据格式不正确
		 */
		public static final int RESULT_4001 = 4001;

		/**
		 * 该类型订单不支持支付方式
		 */
		public static final int RESULT_4003 = 4003;

		/**
		 * 订单已关闭
		 */
		public static final int RESULT_4004 = 4004;

		/**
		 * 重复请求
		 */
		public static final int RESULT_4005 = 4005;

		/**
		 * 订单信息已失效
		 */
		public static final int RESULT_4006 = 4006;

		/**
		 * 余额不足
		 */
		public static final int RESULT_4010 = 4010;

		/**
		 * 订单支付失败<br>
		 * 商户需要进行订单状态查询
		 */
		public static final int RESULT_6000 = 6000;

		/**
		 * 订单支付取消
		 */
		public static final int RESULT_6001 = 6001;

		/**
		 * 网络连接出错
		 */
		public static final int RESULT_6002 = 6002;
	}

	/**
	 * 66号段状态码.<br>
	 */
	public static class SdkCode {

		/**
		 * 返回码基础值
		 */
		public static final int CODE_66200000_BASE = 0;

		/**
		 * SDK支付数据返回-成功
		 */
		public static final int CODE_66200000 = 66200000;

		/**
		 * SDK初始化-第一次启动体验游戏
		 */
		public static final int CODE_66200001 = 66200001;

		/**
		 * SDK支付-充值成功，返回数据有误
		 */
		public static final int CODE_66200002 = 66200002;

		/**
		 * SDK支付-充值成功，返回数据有误
		 */
		public static final int CODE_66200003 = 66200003;

		/**
		 * SDK支付-充值成功，返回数据有误
		 */
		public static final int CODE_66200004 = 66200004;

		/**
		 * SDK展示公告
		 */
		public static final int CODE_66210013 = 66210013;

		/**
		 * SDK支付界面展示
		 */
		public static final int CODE_66210020 = 66210020;

		/**
		 * SDK 展示启动画面后，展示推广页
		 */
		public static final int CODE_66210035 = 66210035;
	}

	/**
	 * The private constructor stops instantiation, since every member is a static constant reached
	 * through the class name; the static nested classes need no PayConstants instance either.
	 */
	private PayConstants() {

	}

	/**
	 * 计费类型
	 */
	public static final String KEY_TYPE = "type";

	/**
	 * 计费金额
	 */
	public static final String KEY_AMOUNT = "amount";

	/**
	 * 错误码
	 */
	public static final String KEY_ERROR_CODE = "error_code";

	/**
	 * 错误描述
	 */
	public static final String KEY_MESSAGE = "message";

	/**
	 * CP透传的标记
	 */
	public static final String KEY_CP_TEXT = "cp_text";

	/**
	 * 远通
	 */
	public static final String CHANNEL_JUNNET = "JUNNET";

	/**
	 * 盛大一卡通
	 */
	public static final String CHANNEL_SNDACARD = "SNDACARD";

	/**
	 * 神州行
	 */
	public static final String CHANNEL_SZX = "SZX";

	/**
	 * 征途充值卡
	 */
	public static final String CHANNEL_ZHENGTU = "ZHENGTU";

	/**
	 * 腾讯Q币
	 */
	public static final String CHANNEL_QQCARD = "QQCARD";

	/**
	 * 联通一卡通
	 */
	public static final String CHANNEL_UNICOM = "UNICOM";

	/**
	 * 九游
	 */
	public static final String CHANNEL_JIUYOU = "JIUYOU";

	/**
	 * YP卡
	 */
	public static final String CHANNEL_YPCARD = "YPCARD";

	/**
	 * 网易一卡通
	 */
	public static final String CHANNEL_NETEASE = "NETEASE";

	/**
	 * 完美一卡通
	 */
	public static final String CHANNEL_WANMEI = "WANMEI";

	/**
	 * 搜狐一卡通
	 */
	public static final String CHANNEL_SOHU = "SOHU";

	/**
	 * 电信一卡通
	 */
	public static final String CHANNEL_TELECOM = "TELECOM";

	/**
	 * 纵游一卡通
	 */
	public static final String CHANNEL_ZONGYOU = "ZONGYOU";

	/**
	 * 天下一卡通
	 */
	public static final String CHANNEL_TIANXIA = "TIANXIA";

	/**
	 * 添宏一卡通
	 */
	public static final String CHANNEL_TIANHONG = "TIANHONG";

	/**
	 * SDK版本号
	 */
	public static final String SDK_VERSION = "3.0.1";

}
