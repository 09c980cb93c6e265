/*
 * Shows a registration and profile form for the logged-in user, loads that user's saved values
 * from the server and sends edits back. On each resume it makes the text fields editable only when
 * a user id is stored. It fetches the user and fills the form through setValue, and rebuilds the
 * option lists from ConfigManager. Industry, company nature and business category depend on each
 * other: picking an industry resets the other two, and picking a company nature reloads the
 * category options. submit checks the fields in a fixed order, posts an AddUserInfoBean, then
 * fetches the user again and moves to the main screen through EventBus or a new MainActivity.
 */
package com.telvatro.checkcar.usercenter.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.MultiplePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.telvatro.baselibrary.fragment.normal.MBaseFragment;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.common.api.CommonApi;
import com.telvatro.checkcar.common.bean.CompanyProductResponse;
import com.telvatro.checkcar.common.bean.MBHResponseBean;
import com.telvatro.checkcar.main.MainActivity;
import com.telvatro.checkcar.mbh.LoginActivity;
import com.telvatro.checkcar.usercenter.api.UserCenterApi;
import com.telvatro.checkcar.usercenter.bean.AddUserInfoBean;
import com.telvatro.checkcar.usercenter.bean.AddUserInfoResponseBean;
import com.telvatro.checkcar.usercenter.bean.DateListResponse;
import com.telvatro.checkcar.usercenter.bean.GetUserResponseBean;
import com.telvatro.checkcar.usercenter.bean.UnReadMessageResponseBean;
import com.telvatro.checkcar.util.ACache;
import com.telvatro.checkcar.util.AcacheConstant;
import com.telvatro.checkcar.util.ConfigManager;
import com.telvatro.checkcar.util.Constant;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.checkcar.util.PageCollectUtil;
import com.telvatro.checkcar.util.PageInfo;
import com.telvatro.networklibrary.okgo.BaseCallback;
import com.telvatro.utillibrary.utils.GsonUtils;
import com.telvatro.utillibrary.utils.KeyboardUtils;
import com.telvatro.utillibrary.utils.PreferenceUtils;
import com.telvatro.utillibrary.utils.ToastUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps its form state in instance fields that the picker callbacks, the network callbacks and
 * submit all share. No method takes that state as a parameter, so every path reads and writes the
 * same lists and strings.
 */
public class MBHFragment extends MBaseFragment {

    private FrameLayout flBack;
    private TextView tvLabelIdCard;
    private EditText etIdCard;
    private TextView tvLabelTime;
    private TextView tvTime;
    private TextView tvSubmit;
    private TextView tvCity;
    private EditText etName;
    private EditText etCompany;
    private EditText etMobile;
    private EditText etEmail;
    private EditText etContactAddress;
    private TextView tvIndustry;
    private TextView tvBusiness;
    private EditText etCategory;
    private TextView tvPhone;
    private EditText etPosition;
    private TextView tvLabel;
    /**
     * The label views next to each input are recolored by changeLabel so that only the label of
     * the field being edited or picked stands out.
     */
    private TextView tvLabelName;
    private TextView tvLabelCompany;
    private TextView tvLabelPosition;
    private TextView tvLabelTel;
    private TextView tvLabelEmail;
    private TextView tvLabelArea;
    private TextView tvLabelAddress;
    private TextView tvLabelIndustry;
    private TextView tvLabelBusiness;
    private TextView tvCategoryLabel;


    /**
     * Built once in initView through initCity and shown from the tvCity click handler.
     */
    private JDCityPicker cityPicker;
    /**
     * The province and city names go into the request separately in submit. The joined text in
     * tvCity is only checked for emptiness. The city picker or setValue sets these.
     */
    private String sProvince;
    private String sCity;

    /**
     * Industry options for the industry picker, copied from ConfigManager in initData or after the
     * detailList request.
     */
    private List<String> type = new ArrayList<String>();
    /**
     * Filled only by a successful dateList response, which clears the list first. A failed request
     * leaves the earlier contents in place.
     */
    private List<String> date = new ArrayList<String>();
    /**
     * Appointment dates parsed in setValue from the comma-separated appointmentDate string.
     */
    private List<String> dateSelect = new ArrayList<String>();

    //单选
    private String itemType = "";

    /**
     * Sets no arguments, so getArguments() is null in initData and isFromActivity keeps its
     * initial false.
     */
    public static MBHFragment getInstance() {
        MBHFragment fragment = new MBHFragment();
        return fragment;
    }

    @Override
    protected void onMBaseCreateView(Bundle savedInstanceState) {
        super.onMBaseCreateView(savedInstanceState);
        setContentView(R.layout.fragment_information);
        initView();
    }

    /**
     * With no user logged in, this returns once the arguments are read. The industry, company and
     * category lists stay as they were, and the pickers have nothing to show until the user logs
     * in.
     */
    private void initData() {
        // The arguments are read on every resume, not at creation, because initData runs from
        // onMBaseResume.
        if (getArguments() != null) {
            isFromActivity = getArguments().getBoolean(IS_FROM_ACTIVITY, false);
            flBack = (FrameLayout) findViewById(R.id.fl_back);
        }
        if (!isLogin()) return;
        getUser(false);
        // A null type list from ConfigManager leaves the earlier industry options as they are
        // instead of clearing them.
        if (ConfigManager.getInstance().type() != null) {
            type.clear();
            type.addAll(ConfigManager.getInstance().type());
        }
        UserCenterApi.dateList(new BaseCallback<DateListResponse>() {
            @Override
            public void onSuccess(DateListResponse response) {
                date.clear();
                if (response.getData() != null && response.getData().size() > 0) {
                    date.addAll(response.getData());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
        // When companyList is null, product ends up empty. A tap on the company-nature field then
        // takes the network branch in initView instead of showing the picker.
        product.clear();
        if (ConfigManager.getInstance().companyList() != null) {
            product.addAll(ConfigManager.getInstance().companyList());
        }
        // Clears the selected categories before the asynchronous getUser response comes back.
        // setValue fills them again from the server's comma-separated string.
        categoryType.clear();
        // Seeds the category options from the second company entry, index 1. For example, product
        // [A, B, C] gives category = findProductByCompany(B). With fewer than two entries,
        // category keeps whatever it held before.
        if (product.size() > 1) {
            category.clear();
            category.addAll(ConfigManager.getInstance().findProductByCompany(product.get(1)));
        }
    }

    /**
     * Asks the server for the unread-message count of the stored user and shows it on tvCount.
     * With no stored user id it returns before any request. tvCount must already be looked up in
     * initView before the callback runs.
     */
    private void setBadgeView() {
        if (TextUtils.isEmpty(PreferenceUtils.getInstance().getString("login_user_id")))
            return;
        UserCenterApi.unread(PreferenceUtils.getInstance().getString("login_user_id"), new BaseCallback<UnReadMessageResponseBean>() {
            @Override
            public void onSuccess(UnReadMessageResponseBean response) {
                // A count of 3 shows the badge with text "3". Zero or a negative value hides the
                // badge completely.
                if (response.getData() > 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(response.getData() + "");
                } else {
                    tvCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    @Override
    protected void onMBaseResume() {
        super.onMBaseResume();
        // Editability follows the login state. The mobile field is never focusable, so its value
        // comes only from preferences or from the server's user record.
        boolean state = isLogin();
        etIdCard.setFocusable(state);
        etIdCard.setFocusableInTouchMode(state);
        etName.setFocusable(state);
        etName.setFocusableInTouchMode(state);
        etCompany.setFocusable(state);
        etCompany.setFocusableInTouchMode(state);
        etMobile.setFocusable(false);
        etMobile.setFocusableInTouchMode(false);
        etEmail.setFocusable(state);
        etEmail.setFocusableInTouchMode(state);
        etContactAddress.setFocusable(state);
        etContactAddress.setFocusableInTouchMode(state);
        etCategory.setFocusable(state);
        etCategory.setFocusableInTouchMode(state);
        etPosition.setFocusable(state);
        etPosition.setFocusableInTouchMode(state);
        // initData runs on every resume, not once. Each return to this screen re-fetches the user
        // and the date list and rebuilds the option lists, so edits made before leaving are
        // replaced by server values. It also reads isFromActivity, which the submit text needs.
        initData();
        // getUser was started asynchronously in initData. When its response arrives, setValue
        // overwrites this stored phone with the server's mobile value.
        if (!TextUtils.isEmpty(PreferenceUtils.getInstance().getString("login_user_phone")))
            etMobile.setText(PreferenceUtils.getInstance().getString("login_user_phone"));
        // login_user_bar_code is written by getUser. The button reads "提交" when no bar code is
        // stored yet or when the screen was opened with the activity flag, and "重新编辑" otherwise.
        if (TextUtils.isEmpty(PreferenceUtils.getInstance().getString("login_user_bar_code")) || isFromActivity) {
            tvSubmit.setText("提交");
        } else {
            tvSubmit.setText("重新编辑");
        }
        PageCollectUtil.pageClick(PageInfo.PRE_REGISTRATION);
    }

    private void initView() {

        tvLabelIdCard = (TextView) findViewById(R.id.tv_label_id_card);
        etIdCard = (EditText) findViewById(R.id.et_id_card);
        tvLabelTime = (TextView) findViewById(R.id.tv_label_time);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        // All checks, including the login check, happen inside submit, not in this listener.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // initCity must run before the tvCity listener can fire, so cityPicker is never null when
        // the area field is tapped.
        initCity();
        tvCity = (TextView) findViewById(R.id.tv_city);
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkLogin returns true after opening LoginActivity, so without a stored user id
                // the tap only redirects and nothing is highlighted or shown.
                if (checkLogin()) return;
                changeLabel("tvLabelArea");
                cityPicker.showCityPicker();
            }
        });
        etName = (EditText) findViewById(R.id.et_name);
        etCompany = (EditText) findViewById(R.id.et_company);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etEmail = (EditText) findViewById(R.id.et_email);
        tvCity = (TextView) findViewById(R.id.tv_city);
        etContactAddress = (EditText) findViewById(R.id.et_contact_address);
        tvIndustry = (TextView) findViewById(R.id.tv_industry);
        // A new picker is built on every tap from the current type list. When that list is empty,
        // the industry data is fetched first and cached in ACache as JSON under the MBH key. type
        // is then reloaded from ConfigManager and the picker opens from the success callback.
        tvIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) return;
                changeLabel("tvLabelIndustry");
                if (type.size() > 0) {
                    typeList();
                    picker.show();
                } else {
                    CommonApi.detailList(new BaseCallback<MBHResponseBean>() {
                        @Override
                        public void onSuccess(MBHResponseBean response) {
                            ACache.get(getActivity()).put(AcacheConstant.INSTANCE.getMBH_CACHE(), GsonUtils.toJson(response));
                            type.clear();
                            type.addAll(ConfigManager.getInstance().type());
                            typeList();
                            picker.show();
                        }

                        // A failed fetch shows nothing, and the tap has no visible effect apart
                        // from the label highlight.
                        @Override
                        public void onError(int errorCode, String errorMessage) {

                        }
                    });
                }
            }
        });
        tvBusiness = (TextView) findViewById(R.id.tv_business);
        tvBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) return;
                changeLabel("tvLabelBusiness");
                // With company options present, the picker opens at once. Otherwise the response
                // is only stored in ACache and no picker appears. product is refilled only by
                // initData, on a later resume.
                if (product.size() > 0) {
                    productList();
                    productPicker.show();
                } else {
                    CommonApi.companyProductList(new BaseCallback<CompanyProductResponse>() {
                        @Override
                        public void onSuccess(CompanyProductResponse response) {
                            ACache.get(getActivity()).put(AcacheConstant.INSTANCE.getCOMPANY_PRODUCT_LIST(), GsonUtils.toJson(response));
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {

                        }
                    });
                }
            }
        });
        tvCategory = (TextView) findViewById(R.id.tv_category);
        tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) return;
                changeLabel("tvCategoryLabel");
                // The category picker opens only when category options exist. Otherwise the tap
                // just highlights the label.
                if (category.size() > 0) {
                    categoryList();
                    categoryPicker.show();
                }
            }
        });
        etCategory = (EditText) findViewById(R.id.et_category);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        etPosition = (EditText) findViewById(R.id.et_position);
        tvLabel = (TextView) findViewById(R.id.tv_label);
        tvLabelName = (TextView) findViewById(R.id.tv_label_name);
        tvLabelCompany = (TextView) findViewById(R.id.tv_label_company);
        tvLabelPosition = (TextView) findViewById(R.id.tv_label_position);
        tvLabelTel = (TextView) findViewById(R.id.tv_label_tel);
        tvLabelEmail = (TextView) findViewById(R.id.tv_lable_email);
        tvLabelArea = (TextView) findViewById(R.id.tv_label_area);
        tvLabelAddress = (TextView) findViewById(R.id.tv_label_address);
        tvLabelIndustry = (TextView) findViewById(R.id.tv_label_industry);
        tvLabelBusiness = (TextView) findViewById(R.id.tv_label_business);
        tvCategoryLabel = (TextView) findViewById(R.id.tv_category_label);

        // Hides the soft keyboard as soon as the form is built.
        KeyboardUtils.hideSoftInput(getActivity());
        // Each focus listener highlights its own label, and only for a logged-in user. Without a
        // login the fields cannot take focus anyway, because onMBaseResume turns focus off.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && isLogin()) {
                    changeLabel("tvLabelName");
                }
            }
        });
        etCompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && isLogin()) {
                    changeLabel("tvLabelCompany");
                }
            }
        });
        etPosition.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && isLogin()) {
                    changeLabel("tvLabelPosition");
                }
            }
        });
        etIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && isLogin()) {
                    changeLabel("tvLabelIdCard");
                }
            }
        });
        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && isLogin()) {
                    changeLabel("tvLabelEmail");
                }
            }
        });
        etContactAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && isLogin()) {
                    changeLabel("tvLabelAddress");
                }
            }
        });
        etContactAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && isLogin()) {
                    changeLabel("tvLabelAddress");
                }
            }
        });
        // "-1" matches none of the names in changeLabel, so focusing the free-text category field
        // resets every label to the default color.
        etCategory.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && isLogin()) {
                    changeLabel("-1");
                }
            }
        });
        tvCount = (TextView) findViewById(R.id.tv_count);
        flBack = (FrameLayout) findViewById(R.id.fl_back);
        // When opened with the activity flag, back goes to the login screen. Otherwise the
        // fragment posts MESSAGE_TYPE_2 on the default EventBus and leaves it to subscribers to
        // act.
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromActivity) IntentUtil.intentToLogin(getActivity());
                else
                    EventBus.getDefault().post(Constant.getMESSAGE_TYPE_2());
            }
        });

    }

    /**
     * Compares the given string with twelve literal view names and gives only the matching label
     * the highlight color. Every other label gets the default color. For example,
     * changeLabel("tvLabelArea") highlights only tvLabelArea. These literals are plain strings, so
     * renaming a field does not change which call matches it.
     */
    private void changeLabel(String label) {
        tvLabelTime.setTextColor("tvLabelTime".equals(label) ?
                Color.parseColor("#FFD70E19") : Color.parseColor("#FF464242"));

        tvLabelIdCard.setTextColor("tvLabelIdCard".equals(label) ?
                Color.parseColor("#FFD70E19") : Color.parseColor("#FF464242"));
        tvLabelName.setTextColor("tvLabelName".equals(label) ?
                Color.parseColor("#FFD70E19") : Color.parseColor("#FF464242"));
        tvLabelCompany.setTextColor("tvLabelCompany".equals(label) ?
                Color.parseColor("#FFD70E19") : Color.parseColor("#FF464242"));
        tvLabelPosition.setTextColor("tvLabelPosition".equals(label) ?
                Color.parseColor("#FFD70E19") : Color.parseColor("#FF464242"));
        tvLabelTel.setTextColor("tvLabelTel".equals(label) ?
                Color.parseColor("#FFD70E19") : Color.parseColor("#FF464242"));
        tvLabelEmail.setTextColor("tvLabelEmail".equals(label) ?
                Color.parseColor("#FFD70E19") : Color.parseColor("#FF464242"));
        tvLabelArea.setTextColor("tvLabelArea".equals(label) ?
                Color.parseColor("#FFD70E19") : Color.parseColor("#FF464242"));
        tvLabelAddress.setTextColor("tvLabelAddress".equals(label) ?
                Color.parseColor("#FFD70E19") : Color.parseColor("#FF464242"));
        tvLabelIndustry.setTextColor("tvLabelIndustry".equals(label) ?
                Color.parseColor("#FFD70E19") : Color.parseColor("#FF464242"));
        tvLabelBusiness.setTextColor("tvLabelBusiness".equals(label) ?
                Color.parseColor("#FFD70E19") : Color.parseColor("#FF464242"));
        tvCategoryLabel.setTextColor("tvCategoryLabel".equals(label) ?
                Color.parseColor("#FFD70E19") : Color.parseColor("#FF464242"));
    }

    /**
     * A user counts as logged in exactly when a non-empty login_user_id is stored in preferences.
     */
    private boolean isLogin() {
        return !TextUtils.isEmpty(PreferenceUtils.getInstance().getString("login_user_id"));
    }

    /**
     * Returns true when no user is logged in, and opens LoginActivity as a side effect, so callers
     * use it as a guard and return.
     */
    public boolean checkLogin() {
        if (TextUtils.isEmpty(PreferenceUtils.getInstance().getString("login_user_id"))) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * Built again on every show, so it always reflects the current type list and itemType.
     */
    private OptionPicker picker = null;

    /**
     * Creates the single-choice industry picker. The starting selection is set first by index 1
     * and then by the current itemType, in that order.
     */
    private void typeList() {
        picker = new OptionPicker(getActivity(), type);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setSelectedItem(itemType);
        picker.setTextSize(18);
        picker.setTextPadding(10);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvIndustry.setText(item);
                // Picking a different industry clears the company nature and the chosen categories
                // and puts the placeholder text back. Picking the same industry again keeps them.
                if (!item.equals(itemType)) {
                    tvBusiness.setText("请选择");
                    productType = "";
                    tvCategory.setText("请选择");
                    categoryType.clear();
                }
                itemType = item;
                getProductAndCategory(itemType);

            }


        });

    }

    private OptionPicker productPicker = null;

    /**
     * Creates the company-nature picker from product, with productType as the starting choice.
     */
    private void productList() {
        productPicker = new OptionPicker(getActivity(), product);
        productPicker.setCanceledOnTouchOutside(false);
        productPicker.setDividerRatio(0);
        productPicker.setSelectedIndex(1);
        productPicker.setCycleDisable(true);
        productPicker.setTextSize(18);
        productPicker.setTextPadding(10);
        productPicker.setSelectedItem(productType);
        productPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvBusiness.setText(item);
                // Any pick, even the same company again, empties the chosen categories and reloads
                // the category options for that company. For example, picking B gives category =
                // findProductByCompany(B) with nothing selected.
                productType = item;
                tvCategory.setText("请选择");
                categoryType.clear();
                category.clear();
                category.addAll(ConfigManager.getInstance().findProductByCompany(item));
            }
        });

    }

    private MultiplePicker categoryPicker = null;

    private void categoryList() {
        // Multi-select picker over category, with categoryType passed as the items to show as
        // already chosen.
        categoryPicker = new MultiplePicker(getActivity(), category, categoryType, null, null, 2);
        categoryPicker.setOnItemPickListener(new MultiplePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int selectedIndex, List<String> items) {
                // Joins the picked items with commas: ["x", "y"] becomes "x,y" after the trailing
                // comma is removed. An empty pick shows the placeholder instead.
                StringBuffer sb = new StringBuffer();
                for (String item : items) {
                    sb.append(item).append(",");
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    tvCategory.setText(sb);
                } else {
                    tvCategory.setText("请选择");
                }
                // categoryType now points to the list the picker handed back. Later clear() calls
                // in this class act on that list.
                categoryType = items;
            }
        });

    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: ID card, name,
     * company, position, mobile present, mobile length, area, company nature, then categories. The
     * industry is not checked.
     */
    private void submit() {
        if (checkLogin()) return;
        String idCard = etIdCard.getText().toString();
        String name = etName.getText().toString();
        String company = etCompany.getText().toString();
        String mobile = etMobile.getText().toString();
        String email = etEmail.getText().toString();
        // area is used only for the emptiness check. The request carries sProvince and sCity
        // instead.
        String area = tvCity.getText().toString();
        String address = etContactAddress.getText().toString();
        String position = etPosition.getText().toString();

        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort("身份证号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(company)) {
            ToastUtils.showShort("公司不能为空");
            return;
        }
        if (TextUtils.isEmpty(position)) {
            ToastUtils.showShort("职位不能为空");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("手机不能为空");
            return;
        }
        // Only the length is checked, so it must be exactly 11 characters. Content is not checked,
        // and a 10-character value is rejected.
        if (mobile.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            ToastUtils.showShort("请选择城市");
            return;
        }
        if (TextUtils.isEmpty(productType)) {
            ToastUtils.showShort("公司性质不能为空");
            return;
        }
        String categoryOther = etCategory.getText().toString();

        // Either at least one picked category or a non-empty free-text category is enough to pass.
        if (categoryType.size() == 0 && TextUtils.isEmpty(categoryOther)) {
            ToastUtils.showShort("经营产品不能为空");
            return;
        }

        // Joins the picked categories with commas in the same way as the picker callback, e.g.
        // ["x", "y"] becomes "x,y".
        StringBuffer categoryBuffer = new StringBuffer();
        for (String item : categoryType) {
            categoryBuffer.append(item).append(",");
        }
        if (categoryBuffer.length() > 0) {
            categoryBuffer.deleteCharAt(categoryBuffer.length() - 1);
        }
        StringBuffer stringBuffer = new StringBuffer();
        // The button is disabled and the wait dialog shown before the request, so repeated taps
        // cannot send it twice while it is in flight.
        tvSubmit.setEnabled(false);
        showWaitDialog("提交中...");
        // The constructor arguments are positional. Moving any one of them sends that value in
        // another field, for example sCity comes before address and sProvince after the
        // categories.
        AddUserInfoBean bean = new AddUserInfoBean(PreferenceUtils.getInstance().getString("login_user_id"),
                name, company, mobile, email, sCity, address, itemType,
                productType, categoryBuffer.toString(), sProvince,
                position, categoryOther, idCard, stringBuffer.toString());
        UserCenterApi.add(bean, new BaseCallback<AddUserInfoResponseBean>() {
            @Override
            public void onSuccess(AddUserInfoResponseBean response) {
                hideWaitDialog();

                // After a successful save the user is fetched again, which stores the bar code and
                // flips the button text on the next resume. The is_input_infomation flag is set to
                // false and the returned share QR value is stored.
                if (response.isSuccess()) {
                    getUser(true);
                    PreferenceUtils.getInstance().put("is_input_infomation", false);
                    PreferenceUtils.getInstance().put("shareExclusiveLinksQrCode", response.getData().getShareExclusiveLinksQrCode());

                    // Inside MainActivity the fragment only posts MESSAGE_TYPE_3. From any other
                    // host it starts MainActivity with select_position 4, posts the same message
                    // 200 ms later and finishes the current activity.
                    if (getActivity() instanceof MainActivity) {
                        EventBus.getDefault().post(Constant.getMESSAGE_TYPE_3());
                    } else {
                        startActivity(new Intent(getActivity(), MainActivity.class).putExtra("select_position", 4));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(com.telvatro.checkcar.util.Constant.getMESSAGE_TYPE_3());
                            }
                        }, 200);
                        getActivity().finish();
                    }

                    tvSubmit.setEnabled(true);
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // A network error hides the dialog, enables the button again and shows the error
                // text.
                hideWaitDialog();
                tvSubmit.setEnabled(true);
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    /**
     * Does nothing without a stored user id. On success it stores the bar code URL, the bar code,
     * the whole response as JSON and the share QR value in preferences, then fills the form. A
     * failed response or a request error changes nothing.
     */
    private void getUser(boolean isSubmit) {
        if (TextUtils.isEmpty(PreferenceUtils.getInstance().getString("login_user_id", "")))
            return;
        UserCenterApi.getUser(PreferenceUtils.getInstance().getString("login_user_id"), new BaseCallback<GetUserResponseBean>() {
            @Override
            public void onSuccess(GetUserResponseBean response) {
                if (response.isSuccess()) {
                    PreferenceUtils.getInstance().put("login_user_code", response.getData().getBarCodeUrl());
                    PreferenceUtils.getInstance().put("login_user_bar_code", response.getData().getBarCode());
                    PreferenceUtils.getInstance().put("login_user_info", GsonUtils.toJson(response));
                    PreferenceUtils.getInstance().put("shareExclusiveLinksQrCode", response.getData().getShareExclusiveLinksQrCode());

                    setValue(response);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Copies the server's user record into the inputs and into the shared selection state that
     * submit sends back.
     */
    private void setValue(GetUserResponseBean response) {

        GetUserResponseBean.DataBean bean = response.getData();
        etIdCard.setText(bean.getUserIDCode());
        etName.setText(bean.getName());
        etCompany.setText(bean.getCompanyName());
        etPosition.setText(bean.getJob());
        etMobile.setText(bean.getMobile());
        etEmail.setText(bean.getEmail());
        sProvince = bean.getProvince();
        sCity = bean.getArea();
        // For province P and area A the text is "PA". A null province gives an empty string.
        String city = bean.getProvince() == null ? "" : bean.getProvince() + bean.getArea();
        // For the Hong Kong and Macau province values only the province name is shown. The city
        // picker checks the city name for the same case.
        if ("香港".equals(bean.getProvince()) || "澳门".equals(bean.getProvince()))
            city = bean.getProvince();

        tvCity.setText(city.trim());
        etContactAddress.setText(bean.getAddress());
        tvIndustry.setText(bean.getIndustry());
        itemType = bean.getIndustry();
        getProductAndCategory(itemType);
        tvBusiness.setText(bean.getCompanyNature());
        productType = bean.getCompanyNature();
        tvCategory.setText(bean.getBusinessCategory());
        etCategory.setText(bean.getBusinessCategoryOther());

        // Splits the stored comma-separated categories so the category picker can preselect them:
        // "a,b" gives [a, b] and "a" gives [a]. A null value leaves categoryType as initData left
        // it.
        if (bean.getBusinessCategory() != null) {
            if (bean.getBusinessCategory().indexOf(",") != -1) {
                String[] arry = bean.getBusinessCategory().split(",");
                categoryType.clear();
                for (String s : arry) {
                    categoryType.add(s);
                }
            } else {
                categoryType.clear();
                categoryType.add(bean.getBusinessCategory());
            }
        }

        // Category options are rebuilt for the company nature just loaded, so the picker shows
        // that company's products.
        category.clear();
        category.addAll(ConfigManager.getInstance().findProductByCompany(productType));

        // Without an appointment date the method returns here, so tvTime and dateSelect keep their
        // earlier contents.
        if (bean.getAppointmentDate() == null || "".equals(bean.getAppointmentDate()))
            return;
        tvTime.setText(bean.getAppointmentDate());
        // "d1,d2" becomes dateSelect [d1, d2], replacing the earlier entries.
        String[] dateArry = bean.getAppointmentDate().split(",");
        dateSelect.clear();
        for (String s : dateArry) {
            dateSelect.add(s);
        }
    }


    /**
     * The city picker is set to PRO_CITY, so onSelected is used here only for its province and
     * city names. The district argument is never read.
     */
    private void initCity() {
        cityPicker = new JDCityPicker();

        JDCityConfig config = new JDCityConfig.Builder().build();
        config.setShowType(JDCityConfig.ShowType.PRO_CITY);

        cityPicker.init(getActivity());
        cityPicker.setConfig(config);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Keeps the names separately for submit, while the shown text joins them. For Hong
                // Kong or Macau only the province name is shown.
                sProvince = province.getName();
                sCity = city.getName();
                if ("香港".equals(sCity) || "澳门".equals(sCity)) {
                    tvCity.setText(province.getName());
                } else {
                    tvCity.setText(province.getName() + city.getName());
                }
                tvCity.setTextColor(Color.parseColor("#FF000000"));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * tvCount is the unread-message badge that setBadgeView updates. It is looked up in initView.
     */
    private ImageView ivMessage;
    private TextView tvCount;
    private TextView tvCategory;


    /**
     * product holds the company-nature options and productType the one picked. productType is
     * required by submit and drives which categories are offered.
     */
    private List<String> product = new ArrayList<String>();
    private String productType = "";

    /**
     * category holds the options for the current company nature and categoryType the ones picked.
     * Both are rebuilt whenever the company nature changes.
     */
    private List<String> category = new ArrayList<String>();
    private List<String> categoryType = new ArrayList<String>();

    /**
     * The argument key under which a host passes the boolean that initData reads into
     * isFromActivity.
     */
    public String IS_FROM_ACTIVITY = "is_from_activity";

    /**
     * Decides where the back button goes and forces the "提交" text on resume. It is only refreshed
     * when arguments exist.
     */
    Boolean isFromActivity = false;

    private void getProductAndCategory(String itemType) {

    }
}
