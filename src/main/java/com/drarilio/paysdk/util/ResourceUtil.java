package com.drarilio.paysdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;

/**
 * 资源辅助类.<br>
 *
 */
public class ResourceUtil {

	/**
	 * 私有构造.<br>
	 */
	private ResourceUtil() {
	}

	/**
	 * 根据属性的id取得他的int类型的值.<br>
	 *
	 * @param ctx  context
	 * @param name 属性名
	 * @return int
	 */
	public static int getAttrId(Context ctx, String name) {
		return getResourceId(ctx, "attr", name);
	}

	/**
	 * 获取资源ID.<br>
	 *
	 * @param ctx      context
	 * @param resType  res type
	 * @param resField res field
	 * @return resource id
	 */
	public static int getResourceId(Context ctx, String resType, String resField) {
		Object obj;
		// -1 is returned for any failure: unknown type, unknown name, or an unreadable field.
		int id = -1;// 默认的非法id值.
		try {
			// Resolves the generated R class by name. For example, package "com.example.app" and
			// type "layout" give "com.example.app.R$layout". This lets resources of the host
			// package be found without a compile-time reference. It only works if R lives in the
			// package reported by getPackageName().
			Class<?> clazz = Class.forName(ctx.getPackageName() + ".R$" + resType);
			Field f = clazz.getField(resField);
			obj = f.get(null);
			// Parses the field's string form, so only int fields work; array fields end in -1.
			id = Integer.valueOf(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * 获取颜色值.<br>
	 *
	 * @param ctx  ctx
	 * @param name name
	 * @return color id
	 */
	public static int getColorId(Context ctx, String name) {
		return getResourceId(ctx, "color", name);
	}

	/**
	 * 获取颜色值.<br>
	 *
	 * @param ctx  ctx
	 * @param name name
	 * @return color
	 */
	public static int getColor(Context ctx, String name) {
		int id = getResourceId(ctx, "color", name);
		Resources r = ctx.getResources();
		// When the lookup returned -1, getColor throws Resources.NotFoundException.
		return r.getColor(id);
	}

	/**
	 * 获取尺寸的id.<br>
	 *
	 * @param ctx  ctx
	 * @param name name
	 * @return dimen id
	 */
	public static int getDimenId(Context ctx, String name) {
		return getResourceId(ctx, "dimen", name);
	}

	/**
	 * 获取drawable的id.<br>
	 *
	 * @param ctx  ctx
	 * @param name name
	 * @return drawable id
	 */
	public static int getDrawableId(Context ctx, String name) {
		return getResourceId(ctx, "drawable", name);
	}

	/**
	 * 获取drawable.<br>
	 *
	 * @param ctx  ctx
	 * @param name name
	 * @return drawable
	 */
	public static Drawable getDrawable(Context ctx, String name) {
		int id = getResourceId(ctx, "drawable", name);
		Resources r = ctx.getResources();
		// When the lookup returned -1, getDrawable throws Resources.NotFoundException.
		return r.getDrawable(id);
	}

	/**
	 * 获取view的id.<br>
	 *
	 * @param ctx  ctx
	 * @param name name
	 * @return view id
	 */
	public static int getViewId(Context ctx, String name) {
		return getResourceId(ctx, "id", name);
	}

	/**
	 * 获取布局的id.<br>
	 *
	 * @param ctx  ctx
	 * @param name name
	 * @return layout id
	 */
	public static int getLayoutId(Context ctx, String name) {
		return getResourceId(ctx, "layout", name);
	}

	/**
	 * 获取字符串id.<br>
	 *
	 * @param ctx  ctx
	 * @param name name
	 * @return string id
	 */
	public static int getStringId(Context ctx, String name) {
		return getResourceId(ctx, "string", name);
	}

	/**
	 * 获取字符串.<br>
	 *
	 * @param ctx  ctx
	 * @param name resource name
	 * @return string
	 */
	public static String getString(Context ctx, String name) {
		int id = getResourceId(ctx, "string", name);
		// When the lookup returned -1, getString throws Resources.NotFoundException.
		return ctx.getString(id);
	}

	/**
	 * 获取样式id.<br>
	 *
	 * @param ctx  ctx
	 * @param name name
	 * @return style id
	 */
	public static int getStyleId(Context ctx, String name) {
		return getResourceId(ctx, "style", name);
	}

	/**
	 * 获取动画id.<br>
	 *
	 * @param ctx  ctx
	 * @param name name
	 * @return anim id
	 */
	public static int getAnimId(Context ctx, String name) {
		return getResourceId(ctx, "anim", name);
	}

}
