/*
 * Builds a list dialog shown in the middle of the screen, with an optional title and rows that
 * each have text, an optional left icon and an optional text color. Chained addItemView calls put
 * entries straight into the inner adapter's list and raise maxLenghtText, and setTitle only stores
 * the title. show() then applies the title, refreshes the adapter, sizes the window from the
 * longest text and the row count, and displays it. The theme is fixed at construction: init uses
 * it for the background, line and title colors, and getView uses it for the default row text
 * color. A row click dismisses the dialog before the listener runs.
 */
package com.telvatro.viewlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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

import java.util.ArrayList;

public class MBaseCenterDialog extends Dialog implements AdapterView.OnItemClickListener {

	
	/**** theme 主题 ****/
	public static final int THEME_DARK = 0; // 暗黑色主题
	public static final int THEME_LIGHT = 1; // 光亮色主题
	
	/**** resid 资源id ****/
	public static final int RESID_NONE = -1;
	
	private Context context; // 上下文
	private View dialogView; // 对话框view
	private int theme = THEME_LIGHT; // 主题 默认为亮色
	private ListView listView; // 数据ListView
	private MBaseCenterDialogAdapter adapter; // 数据适配器
	private TextView titleTv; // 标题文本
	private View head_line; // 标题下面的那条线
	private CharSequence titleString; // 标题
	
	private OnMBaseCenterDialogItemOnClick onMBaseCenterDialogItemOnClick;
	
	/**
	 * Length in characters of the longest row name or title passed in so far; it only grows, so
	 * removing a row does not shrink the width computed in getViewWidth.
	 */
	private int maxLenghtText = 0; // 当前装入的文本的最大长度
	
	/**
	 * These three sizes are recomputed by getViewHeight on every show(), so their values only
	 * matter after that call.
	 */
	private float dividerTotalHeight; // 总分割线高度
	private float titleHeight; // 标题的高度
	private float itemHeight; // item项目高度
	
	/**
	 * Fractions of the screen size: height caps the dialog at 70% of the screen, width sets its
	 * lower bound at 80%.
	 */
	private float scaleHeight = 0.7f; // 整体高度进行缩放  70% 占比
	private float scaleWidth = 0.8f; // 整上宽度进行缩放  80% 占比
	
	
	public MBaseCenterDialog(Context context) {
		super(context, R.style.mbasewaitdialog_style);
		this.context = context;
		init();
	}
	
	/**
	 * Any theme value other than THEME_DARK gets the light styling, both in init and in getView.
	 */
	public MBaseCenterDialog(Context context,int theme) {
		super(context,R.style.mbasewaitdialog_style);
		this.context = context;
		// theme must be assigned before init() because init reads it to choose the colors.
		this.theme = theme;
		init();
	}
		

	private void init() {
		// Inflated with no parent; the size comes later from the LayoutParams passed to
		// setContentView in show().
		dialogView = LayoutInflater.from(context).inflate(R.layout.mbasecenterdialog_layout, null);
		titleTv = (TextView) dialogView.findViewById(R.id.title);
		head_line = dialogView.findViewById(R.id.head_line);
		listView = (ListView) dialogView.findViewById(R.id.listView);
		adapter = new MBaseCenterDialogAdapter(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		// 设置主题 和 背景
		if(theme == THEME_DARK){
			dialogView.setBackgroundResource(R.drawable.mbasecenterdialog_bg_dark_shape);
			head_line.setBackgroundColor(context.getResources().getColor(R.color.mbasedialog_bg_line_dark));
			titleTv.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_dark));
			listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_dark)));
			listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
		}else{
			dialogView.setBackgroundResource(R.drawable.mbasecenterdialog_bg_light_shape);
			head_line.setBackgroundColor(context.getResources().getColor(R.color.mbasedialog_bg_line_light));
			titleTv.setTextColor(context.getResources().getColor(R.color.mbasedialog_title_textColor_light));
			listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.mbasedialog_bg_line_light)));
			listView.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_0_3));
		}
		
		
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The dialog is dismissed before the listener is called, so the Dialog handed to the
		// listener is already closed.
		this.dismiss();
		if(onMBaseCenterDialogItemOnClick != null){
			onMBaseCenterDialogItemOnClick.mbaseCenterDialogItemOnClick(parent, view, position, id, this);
		}
	}


	public OnMBaseCenterDialogItemOnClick getOnMBaseCenterDialogItemOnClick() {
		return onMBaseCenterDialogItemOnClick;
	}


	public void setOnMBaseCenterDialogItemOnClick(OnMBaseCenterDialogItemOnClick onMBaseCenterDialogItemOnClick) {
		this.onMBaseCenterDialogItemOnClick = onMBaseCenterDialogItemOnClick;
	}

	public MBaseCenterDialogAdapter getAdapter() {
		return adapter;
	}


	/**
	 * 添加item项目 (有左边icon)
	 * @param name
	 * @param icon
	 * @return
	 */
	public MBaseCenterDialog addItemView(CharSequence name , int icon){
		// -1 means no icon and no custom color; getView hides the icon and uses the theme's text
		// color.
		return addItemView(name,icon,-1);
	}
	
	public MBaseCenterDialog addItemView(CharSequence name){
		return addItemView(name,-1);
	}
	
	/**
	 * 添加item项目 (有左边icon)
	 * @param name // 文本文字
	 * @param icon // icon 图标
	 * @param colorRes // 文本颜色
	 * @return
	 */
	public MBaseCenterDialog addItemView(CharSequence name,int icon,int colorRes){
		// name must be non-null because its length is read here.
		if(name.length() > maxLenghtText){
			maxLenghtText = name.length();
		}
		CenterDialogItemEntity entity = new CenterDialogItemEntity(name, icon, colorRes);
		// The row is only added to the backing list; the ListView shows it after
		// notifyDataSetChanged() or show().
		adapter.getAdapterList().add(entity);
		return this;
	}
	
	/**
	 * 添加item项目到指定位置  (有左边icon)
	 * @param index
	 * @param name
	 * @return
	 */
	public MBaseCenterDialog addItemView(int index,CharSequence name){
		return addItemView(index,name,-1);
	}
	
	/**
	 * 添加item项目到指定位置 (有左边icon)
	 * @param index
	 * @param name
	 * @param icon
	 * @return
	 */
	public MBaseCenterDialog addItemView(int index,CharSequence name,int icon){
		return addItemView(index,name,icon,-1);
	}
	
	/**
	 * 添加item项目到指定位置 (有左边icon)
	 * @param index // 坐标位置
	 * @param name // item文本
	 * @param icon // item图标
	 * @param colorRes // 颜色资源Id  (eg: R.color.test )
	 * @return 返回 MBaseCenterDialog
	 */
	public MBaseCenterDialog addItemView(int index,CharSequence name,int icon,int colorRes){
		if(name.length() > maxLenghtText){
			maxLenghtText = name.length();
		}
		CenterDialogItemEntity entity = new CenterDialogItemEntity(name, icon, colorRes);
		// index must be between 0 and the current row count, or ArrayList throws
		// IndexOutOfBoundsException.
		adapter.getAdapterList().add(index,entity);
		return this;
	}
	
	/**
	 * 移除 item 项目 , 指定移除的坐标位置
	 * @param index
	 * @return
	 */
	public MBaseCenterDialog removeItemView(int index){
		// Later rows shift down one place; maxLenghtText keeps the length of the removed text.
		adapter.getAdapterList().remove(index);
		return this;
	}
	
	
	/**
	 * 拿到第position 个的文本
	 * @param position
	 * @return
	 */
	public CharSequence getItemText(int position){
		return adapter.getItemText(position);
	}
	
	
	/**
	 * 刷新数据
	 * @return
	 */
	public MBaseCenterDialog notifyDataSetChanged(){
		adapter.notifyDataSetChanged();
		return this;
	}
	
	/**
	 * 可选/不选  改变标题
	 * @param title // 设置 标题
	 */
	@Override
	public void setTitle(CharSequence title) {
		 // Overrides Dialog.setTitle without calling super: the text reaches titleTv only in
		 // show(), and a null or empty title hides the title there.
		 titleString = title;
		 if(titleString != null && titleString.length() > maxLenghtText){
				maxLenghtText = titleString.length();
		 }
	}
	
	public CharSequence getTitle(){
		return titleString;
	}
	
	
	/**
	 * 设置标题文本颜色
	 * @param colorRes
	 */
	public void setTitleTextColor(int colorRes){
		// Takes a color resource id and resolves it here; called after construction, it replaces
		// the title color that init set from the theme.
		titleTv.setTextColor(context.getResources().getColor(colorRes));
	}
	
	
	@Override
	public void show() {
		// The title is re-applied on every show(), so a setTitle call between two show() calls
		// takes effect.
		if(TextUtils.isEmpty(titleString)){
			titleTv.setVisibility(View.GONE);
		}else{
			titleTv.setVisibility(View.VISIBLE);
			titleTv.setText(titleString);
		}
		// Refreshes the rows before sizing, so rows added since the last show() are drawn and
		// counted.
		notifyDataSetChanged();
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);		
		window.setBackgroundDrawableResource(R.drawable.app_transparency_icon);
		// Width and height are recomputed on every show() from the current rows and title.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams( getViewWidth() , getViewHeight());// Dialog 宽高
        setContentView(dialogView,params);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		super.show();
	}

	
	/**
	 * 获取view宽度
	 * @return
	 */
	private int getViewWidth(){
		
		// allWidth, 80% of the screen, is the lower bound and minWidth, the full screen, is the
		// upper bound. For example, on a 1080px screen with mbasedialog_16dp at 48px and
		// mbasedialog_20dp at 60px, a longest text of 6 characters gives 288 + 204 = 492, which is
		// raised to 864. A longest text of 20 characters gives 1164, which is cut to 1080.
		float allWidth = getScreenWidth(context) * scaleWidth; // 最小的宽度
		float minWidth = getScreenWidth(context); // 最大的宽度
		float width = 0;
		// 计算 AlertDialog 宽度
		width += maxLenghtText * context.getResources().getDimension(R.dimen.mbasedialog_16dp); // 最大占了多少宽度
		width += context.getResources().getDimension(R.dimen.mbasedialog_16dp); // 文本两边的空白宽度
		width += context.getResources().getDimension(R.dimen.mbasedialog_16dp);
		width += context.getResources().getDimension(R.dimen.mbasedialog_20dp);
		width += context.getResources().getDimension(R.dimen.mbasedialog_16dp);
		return (int) constrain(width,allWidth,minWidth);
	}
	
	/**
	 * 获取view高度
	 * @return
	 */
	private int getViewHeight(){
		// One divider height per row.
		dividerTotalHeight = context.getResources().getDimension(R.dimen.dp_0_3) * adapter.getCount(); // 总分割线高度 0.3dp
		titleHeight = context.getResources().getDimension(R.dimen.mbasedialog_42dp); // 标题的高度
		// Row height is 14 + 14 + 20 of the dimension resources.
		itemHeight = context.getResources().getDimension(R.dimen.mbasedialog_14dp) +
						context.getResources().getDimension(R.dimen.mbasedialog_14dp) +
						context.getResources().getDimension(R.dimen.mbasedialog_20dp); // item项目高度
		
		float allHeight = getScreenHeight(context) * scaleHeight; // 最大的高度
		float itemHeights = adapter.getCount() * itemHeight; // item项目条目高度
		
		float height = 0;
		height += itemHeights;
		height += dividerTotalHeight;
		if(TextUtils.isEmpty(titleString)){
		}else{
			height += titleHeight;
		}
		
		// Caps the height at 70% of the screen and otherwise lets the content wrap. For example,
		// on a 1920px screen the cap is 1344. Ten 144px rows with 0.9px dividers total 1449, so
		// 1344 is used. Five rows total 724.5, so the height is WRAP_CONTENT. A title adds its
		// 42dp height to the total.
		if(allHeight < height){
			return (int) allHeight;
		}else{
			return ViewGroup.LayoutParams.WRAP_CONTENT;
		}
	}
	
	/**
	 * 获取屏幕宽度(px)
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
	 * Inner (non-static) class, so getView reads the dialog's context and theme fields.
	 */
	class MBaseCenterDialogAdapter extends BaseAdapter {
		
		/**
		 * Mutated directly by the dialog's addItemView and removeItemView through
		 * getAdapterList().
		 */
		private ArrayList<CenterDialogItemEntity> adapterList = new ArrayList<CenterDialogItemEntity>();
		

		public ArrayList<CenterDialogItemEntity> getAdapterList() {
			return adapterList;
		}

		/**
		 * Replacing the list does not update the dialog's maxLenghtText.
		 */
		public void setAdapterList(ArrayList<CenterDialogItemEntity> adapterList) {
			this.adapterList = adapterList;
		}

		/**
		 * The argument is ignored; getView inflates with the enclosing dialog's context.
		 */
		public MBaseCenterDialogAdapter(Context context) {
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
		 * @param index
		 * @return
		 */
		public CharSequence getItemText(int index){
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
			// A recycled row reuses the holder stored in its tag, so lookups and inflation happen
			// once per row view.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.mbasedialog_item_two_layout,parent,false);
				holder.item_icon = (ImageView) convertView.findViewById(R.id.item_icon);
				holder.item_text = (TextView) convertView.findViewById(R.id.item_text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			view = convertView;
			
			CenterDialogItemEntity entity = adapterList.get(position);
			
			
			holder.item_text.setText(entity.getName()); // text文本
			
			// Both branches set the visibility, because a recycled row may still hold the state of
			// the item it showed before.
			if(entity.getIcon() == -1){
				holder.item_icon.setVisibility(View.GONE);
			}else{
				holder.item_icon.setImageResource(entity.getIcon());
				holder.item_icon.setVisibility(View.VISIBLE);
			}
			
			// -1 falls back to the theme's content text color; any other value is resolved as a
			// color resource id.
			if(entity.getColorRes() == -1){
				if(theme == THEME_DARK){
					holder.item_text.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_dark));
				}else{
					holder.item_text.setTextColor(context.getResources().getColor(R.color.mbasedialog_content_textColor_light));
				}
			}else{
				holder.item_text.setTextColor(context.getResources().getColor(entity.getColorRes()));
			}
			
			return view;
		}

		class ViewHolder {
			ImageView item_icon;
			TextView item_text;
		}

	}
	
	
	/**
	 * 第一行的文字级别为 文字 图标 文字颜色 
	 */
	class CenterDialogItemEntity {
		/**
		 * icon and colorRes hold resource ids, or -1 for none.
		 */
		private CharSequence name;
		private int icon;
		private int colorRes;
		
		
		public CenterDialogItemEntity(CharSequence name,int icon , int colorRes) {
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
	 * 
	 * 描述: item 项目点击事件接口
	 */
	public static interface OnMBaseCenterDialogItemOnClick{
		/**
		 * Called after the dialog has been dismissed; dialog is the dialog that was clicked.
		 */
		public void mbaseCenterDialogItemOnClick(AdapterView<?> parent, View view, int position, long id ,Dialog dialog);
	}
	

}
