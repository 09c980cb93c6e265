/*
 * Builds a list dialog that hangs from the top-right of the window, below an anchor view or at the
 * title bar height, with optional icons, text colors and a per-row badge. Rows are added with
 * chained addItemView calls into the inner adapter's list. Badge numbers and texts are stored in
 * two maps keyed by row position, and getView reads them. show() refreshes the adapter, sets the
 * window position, and sizes the window from the longest text and from the screen space left below
 * the top offset. A row click dismisses the dialog before the listener runs.
 */
package com.telvatro.viewlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvatro.viewlibrary.R;
import com.telvatro.viewlibrary.views.badgeview.Badge;
import com.telvatro.viewlibrary.views.badgeview.QBadgeView;

import java.util.ArrayList;
import java.util.HashMap;

public class MBaseRightDialog extends Dialog implements AdapterView.OnItemClickListener {

	/** * theme 主题 ** */
	public static final int THEME_DARK = 0; // 暗黑色主题
	public static final int THEME_LIGHT = 1; // 光亮色主题

	/** * resid 资源id ** */
	public static final int RESID_NONE = -1;

	private Context context; // 上下文
	/**
	 * Its bottom edge is used as the dialog's top offset; when null, the title bar height
	 * dimension is used instead.
	 */
	private View dependView; // 依赖的控件(view) 即在view的底部显示
	private View dialogView; // 对话框view
	private int theme = THEME_LIGHT; // 主题 默认为亮色
	private ListView listView; // 数据ListView
	private MBaseRightDialogAdapter adapter; // 数据适配器

	private OnMBaseRightDialogItemOnClick onMBaseRightDialogItemOnClick;

	private int maxLenghtText = 0; // 当前装入的文本的最大长度
	
	/**
	 * Keyed by row position, not by row, so inserting or removing rows does not move badges; a
	 * number here takes precedence over badgeTextMap for the same position.
	 */
	private HashMap<Integer, Integer> badgeNumberMap = new HashMap<Integer, Integer>(); // 右上角的小圆点 (int 类型)
	
	private HashMap<Integer, String> badgeTextMap = new HashMap<Integer, String>(); // 右上角的小圆点 (String 类型)
	
	private float dividerTotalHeight; // 总分割线高度
	private float itemHeight; // item项目高度

	private float scaleHeight = 0.7f; // 整体高度进行缩放 70% 占比
	private float scaleWidth = 0.5f; // 整上宽度进行缩放 50% 占比

	public MBaseRightDialog(Context context) {
		// Every constructor ends in the three-argument one, so the default is no anchor view and
		// the light theme.
		this(context, null);
	}

	public MBaseRightDialog(Context context, View dependView) {
		this(context, dependView, THEME_LIGHT);
	}
	
	public MBaseRightDialog(Context context, int theme) {
		this(context, null, theme);
	}

	public MBaseRightDialog(Context context, View dependView, int theme) {
		super(context, R.style.mbaserightdialog_style);
		this.context = context;
		this.dependView = dependView;
		// Assigned before init(), which reads it to choose the background and divider colors.
		this.theme = theme;
		init();
	}

	private void init() {
		dialogView = LayoutInflater.from(context).inflate(R.layout.mbaserightdialog_layout, null);
		listView = (ListView) dialogView.findViewById(R.id.listView);
		adapter = new MBaseRightDialogAdapter(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		// 设置主题 和 背景
		if (theme == THEME_DARK) {
			dialogView.setBackgroundResource(R.drawable.mbaserightdialog_bg_dark_shape);
			listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_dark)));
			listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
		} else {
			dialogView.setBackgroundResource(R.drawable.mbaserightdialog_bg_light_shape);
			listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_light)));
			listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.dismiss();
		if (onMBaseRightDialogItemOnClick != null) {
			onMBaseRightDialogItemOnClick.mbaseRightDialogItemOnClick(parent, view, position, id, this);
		}
	}

	public OnMBaseRightDialogItemOnClick getOnMBaseRightDialogItemOnClick() {
		return onMBaseRightDialogItemOnClick;
	}

	public void setOnMBaseRightDialogItemOnClick(OnMBaseRightDialogItemOnClick onMBaseRightDialogItemOnClick) {
		this.onMBaseRightDialogItemOnClick = onMBaseRightDialogItemOnClick;
	}

	public MBaseRightDialogAdapter getAdapter() {
		return adapter;
	}
	
	/**
	 * 设置 右上角 badgeView  的 Number属性
	 * @param position 
	 * @param number
	 */
	public void setBadgeViewNumber(int position , int number){
		// Only stored; the badge appears when getView next runs, after notifyDataSetChanged() or
		// show(). This class never removes an entry.
		badgeNumberMap.put(position, number);
	}
	
	/**
	 * 设置 右上角 badgeView  的 Text属性
	 * @param position
	 * @param text
	 */
	public void setBadgeViewText(int position,String text){
		// Ignored for any position that also has a number in badgeNumberMap; a null text behaves
		// like no entry.
		badgeTextMap.put(position, text);
	}
	
	/**
	 * 添加item项目
	 * 
	 * @param name
	 * @return
	 */
	public MBaseRightDialog addItemView(CharSequence name) {
		return addItemView(name, -1);
	}

	/**
	 * 添加item项目 (有左边icon)
	 * 
	 * @param name
	 * @param icon
	 * @return
	 */
	public MBaseRightDialog addItemView(CharSequence name, int icon) {
		return addItemView(name, icon, -1);
	}

	/**
	 * 添加item项目 (有左边icon)
	 * 
	 * @param name // 文本文字
	 * @param icon // icon 图标
	 * @param colorRes // 文本颜色
	 * @return
	 */
	public MBaseRightDialog addItemView(CharSequence name, int icon, int colorRes) {
		// name must be non-null because its length is read; maxLenghtText only grows.
		if (name.length() > maxLenghtText) {
			maxLenghtText = name.length();
		}
		RightDialogItemEntity entity = new RightDialogItemEntity(name, icon, colorRes);
		adapter.getAdapterList().add(entity);
		return this;
	}

	/**
	 * 添加item项目到指定位置 (有左边icon)
	 * 
	 * @param index
	 * @param name
	 * @return
	 */
	public MBaseRightDialog addItemView(int index, CharSequence name) {
		return addItemView(index, name, -1);
	}

	/**
	 * 添加item项目到指定位置 (有左边icon)
	 * 
	 * @param index
	 * @param name
	 * @param icon
	 * @return
	 */
	public MBaseRightDialog addItemView(int index, CharSequence name, int icon) {
		return addItemView(index, name, icon, -1);
	}

	/**
	 * 添加item项目到指定位置 (有左边icon)
	 * 
	 * @param index // 坐标位置
	 * @param name // item文本
	 * @param icon // item图标
	 * @param colorRes // 颜色资源Id (eg: R.color.test )
	 * @return 返回 MBaseRightDialog
	 */
	public MBaseRightDialog addItemView(int index, CharSequence name, int icon, int colorRes) {
		if (name.length() > maxLenghtText) {
			maxLenghtText = name.length();
		}
		RightDialogItemEntity entity = new RightDialogItemEntity(name, icon, colorRes);
		// index must be between 0 and the current row count, or ArrayList throws
		// IndexOutOfBoundsException.
		adapter.getAdapterList().add(index, entity);
		return this;
	}

	/**
	 * 移除 item 项目 , 指定移除的坐标位置
	 * 
	 * @param index
	 * @return
	 */
	public MBaseRightDialog removeItemView(int index) {
		// Later rows shift up, but badge entries stay on their old positions.
		adapter.getAdapterList().remove(index);
		return this;
	}

	/**
	 * 拿到第position 个的文本
	 * 
	 * @param position
	 * @return
	 */
	public CharSequence getItemText(int position) {
		return adapter.getItemText(position);
	}

	/**
	 * 刷新数据
	 * 
	 * @return
	 */
	public MBaseRightDialog notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
		return this;
	}

	@Override
	public void show() {
		notifyDataSetChanged();
		Window window = getWindow();
		// With RIGHT gravity, lp.x is an offset from the right edge, so x = 0 keeps the dialog
		// flush right.
		window.setGravity(Gravity.TOP | Gravity.RIGHT); // 窗口 放位置在 (上 右)
		window.setBackgroundDrawableResource(R.drawable.app_transparency_icon); // 设置透明背景
		WindowManager.LayoutParams lp = window.getAttributes(); // 获取窗口属性
		lp.x = 0;
		/* 设置对话框位置 , 如果有依赖控件 , 就设置在底部否则在标题栏下面 */
		int yy = (int) context.getResources().getDimension(R.dimen.app_titlebar_height);
		if (dependView != null) {
			// getBottom() is measured in the anchor's parent coordinates and is 0 before the
			// anchor has been laid out.
			yy = dependView.getBottom();
		}
		lp.y = yy;
		window.setAttributes(lp);
		// yy is passed on so the height cap uses only the space below the dialog's top.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(getViewWidth(), getViewHeight(yy));// Dialog 宽高
		setContentView(dialogView, params);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		super.show();
	}

	
	/**
	 * 获取view宽度
	 * 
	 * @return
	 */
	private int getViewWidth() {
		// The upper bound is the full screen width; scaleWidth is not used here.
		float minWidth = getScreenWidth(context); // 屏幕宽度 (最大的宽度)
		float width = 0;
		// 计算 AlertDialog 宽度
		width += maxLenghtText * context.getResources().getDimension(R.dimen.mbasedialog_16dp); // 最大占了多少宽度
		width += context.getResources().getDimension(R.dimen.mbasedialog_16dp); // 文本两边的空白宽度
		width += context.getResources().getDimension(R.dimen.mbasedialog_16dp);
		width += context.getResources().getDimension(R.dimen.mbasedialog_20dp);
		width += context.getResources().getDimension(R.dimen.mbasedialog_16dp);
		// The result is the text width plus 48dp, capped at the screen width. Because width is
		// always below allWidth, constrain returns allWidth. For example, at density 3 with a
		// longest text of 6 characters, 492 + 144 = 636. With 20 characters, 1164 + 144 is at
		// least 1080, so 1080 is used.
		float allWidth = getScreenDensity(context) * 48 + width; // 右边多留48dp
		if(allWidth >= minWidth){
			return (int) minWidth;
		}
		return (int) constrain(width, allWidth, minWidth);
	}

	/**
	 * 获取view高度
	 * 
	 * @return
	 */
	private int getViewHeight(int yy) {
		dividerTotalHeight = context.getResources().getDimension(R.dimen.dp_0_3) * adapter.getCount(); // 总分割线高度
																										// 0.3dp
		itemHeight = context.getResources().getDimension(R.dimen.mbasedialog_14dp)
				+ context.getResources().getDimension(R.dimen.mbasedialog_14dp)
				+ context.getResources().getDimension(R.dimen.mbasedialog_20dp); // item项目高度

		// 70% of the screen height below yy. For example, on a 1920px screen with yy = 168, the
		// cap is 1226.4. Nine 144px rows total 1304.1 with dividers, so 1226 is used. Eight rows
		// total 1159.2, so the height is WRAP_CONTENT.
		float minHeight = (getScreenHeight(context) - yy) * scaleHeight; // 最大的高度
		float itemHeights = adapter.getCount() * itemHeight; // item项目条目高度

		float height = 0;
		height += itemHeights;
		height += dividerTotalHeight;
		if (minHeight < (height)) {
			return (int) minHeight;
		} else {
			return ViewGroup.LayoutParams.WRAP_CONTENT;
		}
	}

	/**
	 * 获取手机屏幕密度
	 * 
	 * @param context
	 * @return
	 */
	private float getScreenDensity(Context context) {
		// Density is the multiplier from dp to px, used for the 48dp margin.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.density;
	}

	/**
	 * 获取屏幕宽度(px)
	 * 
	 * @param context
	 * @return
	 */
	private int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * 获取屏幕高度(px)
	 * 
	 * @param context
	 * @return
	 */
	private int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * Clamps amount into [low, high], checking low first.
	 */
	private float constrain(float amount, float low, float high) {
		return amount < low ? low : (amount > high ? high : amount);
	}

	/**
	 * Inner class, so getView reads the dialog's context, theme and both badge maps.
	 */
	class MBaseRightDialogAdapter extends BaseAdapter {

		private ArrayList<RightDialogItemEntity> adapterList = new ArrayList<RightDialogItemEntity>();

		public ArrayList<RightDialogItemEntity> getAdapterList() {
			return adapterList;
		}

		public void setAdapterList(ArrayList<RightDialogItemEntity> adapterList) {
			this.adapterList = adapterList;
		}

		/**
		 * The argument is ignored; the enclosing dialog's context is used.
		 */
		public MBaseRightDialogAdapter(Context context) {
		}

		@Override
		public int getCount() {
			return adapterList.size();
		}

		@Override
		public Object getItem(int position) {
			return adapterList.get(position);
		}

		/**
		 * 得到index 项目的文本
		 * 
		 * @param index
		 * @return
		 */
		public CharSequence getItemText(int index) {
			return adapterList.get(index).getName();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			View view = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.mbasedialog_item_two_layout, parent,
						false);
				holder.item_icon = (ImageView) convertView.findViewById(R.id.item_icon);
				holder.item_text = (TextView) convertView.findViewById(R.id.item_text);
				holder.badgeView = (View) convertView.findViewById(R.id.badgeView);
				// The badge is created and bound to the row's badgeView placeholder once per
				// inflated row, then reused through the holder.
				holder.badge = new QBadgeView(context).bindTarget(holder.badgeView).setGravityOffset(10, 10, true);
				holder.badge.setBadgeTextSize(10, true);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			view = convertView;

			RightDialogItemEntity entity = adapterList.get(position);

			holder.item_text.setText(entity.getName()); // text文本

			// Both branches set the visibility, because recycled rows may carry state from the
			// item they showed before.
			if (entity.getIcon() == -1) {
				holder.item_icon.setVisibility(View.GONE);
			} else {
				holder.item_icon.setImageResource(entity.getIcon());
				holder.item_icon.setVisibility(View.VISIBLE);
			}

			// -1 uses the theme's content text color; any other value is resolved as a color
			// resource id.
			if (entity.getColorRes() == -1) {
				if (theme == THEME_DARK) {
					holder.item_text
							.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_dark));
				} else {
					holder.item_text
							.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_light));
				}
			} else {
				holder.item_text.setTextColor(context.getResources().getColor(entity.getColorRes()));
			}
			
			/**** 小红点 *****/
			if(badgeNumberMap.get(position)==null){
				if(badgeTextMap.get(position) == null){
					holder.badge.setBadgeText(null);
				}else{
					holder.badge.setBadgeText(badgeTextMap.get(position));
				}
			}else{
				holder.badge.setBadgeNumber(badgeNumberMap.get(position));
			}

			return view;
		}

		class ViewHolder {
			ImageView item_icon;
			TextView item_text;
			View badgeView;
			Badge badge;
		}

	}

	class RightDialogItemEntity {
		/**
		 * icon and colorRes hold resource ids, or -1 for none.
		 */
		private CharSequence name;
		private int icon;
		private int colorRes;

		public RightDialogItemEntity(CharSequence name, int icon, int colorRes) {
			super();
			this.name = name;
			this.icon = icon;
			this.colorRes = colorRes;
		}

		public CharSequence getName() {
			return name;
		}

		public void setName(CharSequence name) {
			this.name = name;
		}

		public int getIcon() {
			return icon;
		}

		public void setIcon(int icon) {
			this.icon = icon;
		}

		public int getColorRes() {
			return colorRes;
		}

		public void setColorRes(int colorRes) {
			this.colorRes = colorRes;
		}

	}

	/**
	 * 描述: item 项目点击事件接口
	 */
	public static interface OnMBaseRightDialogItemOnClick {
		/**
		 * Called after the dialog has been dismissed; dialog is the dialog that was clicked.
		 */
		public void mbaseRightDialogItemOnClick(AdapterView<?> parent, View view, int position, long id, Dialog dialog);
	}

}
