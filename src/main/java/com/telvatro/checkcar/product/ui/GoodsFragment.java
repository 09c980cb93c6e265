/*
 * Shows one product: an image carousel, the price and name, an HTML description, the exhibitor
 * logo and a favourite toggle. The product comes from the "dataBean" argument set by
 * GoodsDetailActivity and is read once while the view is built. The toggle flips that same
 * object's flag and icon, and sends the matching collect or remove request through VideoViewModel.
 * MyLoader supplies the carousel's rounded image views and loads each image with Glide.
 */
package com.telvatro.checkcar.product.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.GoodsDetailBinding;
import com.telvatro.checkcar.product.bean.ProductResponseBean;
import com.telvatro.checkcar.util.CollectType;
import com.telvatro.checkcar.util.UserInfo;
import com.telvatro.checkcar.video.viewmodel.VideoViewModel;
import com.telvatro.viewlibrary.views.roundedimageview.RoundedImageView;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;

public class GoodsFragment extends Fragment {


    GoodsDetailBinding binding;

    /**
     * The product on screen; its isCollect flag is the state the favourite toggle flips.
     */
    ProductResponseBean.DataBean.DataBeanX dataBean;

    public static GoodsFragment getInstance() {
        GoodsFragment fragment = new GoodsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.goods_detail, null, false);
        binding.setLifecycleOwner(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The argument must be a DataBeanX stored under "dataBean". If it is absent, dataBean is
        // null and the first getter below throws.
        dataBean = (ProductResponseBean.DataBean.DataBeanX) getArguments().get("dataBean");

        ViewGroup.LayoutParams params = binding.banner.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The carousel height is half the screen width; for example, a screen 1080 px wide gives
        // 540 px.
        params.height = ScreenUtils.widthPixels(getActivity()) / 2;
        //设置样式和图片加载器
        binding.banner.setBannerStyle(2);
        binding.banner.setImageLoader(new MyLoader());
        // productAdImg holds comma-separated image URLs: "a,b" gives two slides, and a value
        // without a comma gives one.
        String[] image = dataBean.getProductAdImg().split(",");
        //设置图片集合
        binding.banner.setImages(Arrays.asList(image));
        //设置banner动画效果
        binding.banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔
        binding.banner.setDelayTime(3000);
        //设置是否自动轮播（不设置则没有轮播）
        binding.banner.isAutoPlay(true);
        //设置指示器的位置
        binding.banner.setIndicatorGravity(7).start();

        binding.tvPrice.setText("￥"+dataBean.getProductPrice());
        binding.tvName.setText(dataBean.getProductName());

        // The description is rendered as an HTML document in UTF-8, not as plain text.
        binding.goodsWebview.loadDataWithBaseURL(null, dataBean.getProductDesc(), "text/html", "utf-8", null);


        Glide.with(getActivity())
                .load(dataBean.getExhibitorUserLogoImg())
                .placeholder(R.mipmap.icon_default_video_logo)
                .into(binding.ivLogo);
        // Only isCollect 1 shows the filled icon; any other value shows the empty one.
        if(dataBean.getIsCollect()==1) {
            binding.ivCollect.setBackgroundResource(R.mipmap.icon_collected);
        }else {
            binding.ivCollect.setBackgroundResource(R.mipmap.icon_collect);
        }


        binding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and icon change at once, without waiting for the request. A flag of 0
                // sends collect and any other value sends remove, both with the CollectType.GOODS
                // type code.
                if(dataBean.getIsCollect() == 0) {
                    getVideoViewModel().collect(dataBean.getProductId()+"", CollectType.GOODS.getType()+"", UserInfo.INSTANCE.getUserId());
                    dataBean.setIsCollect(1);
                    binding.ivCollect.setBackgroundResource(R.mipmap.icon_collected);
                }else {
                    getVideoViewModel().delCollect(dataBean.getProductId()+"", CollectType.GOODS.getType()+"", UserInfo.INSTANCE.getUserId());
                    dataBean.setIsCollect(0);
                    binding.ivCollect.setBackgroundResource(R.mipmap.icon_collect);
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The provider is scoped to this fragment, so each call during the fragment's life returns the
     * same VideoViewModel.
     */
    private VideoViewModel getVideoViewModel() {
        return ViewModelProviders.of(this).get(VideoViewModel.class);
    }

    /**
     * MyLoader is static, so it holds no reference to the fragment. The path is cast to String, so
     * images must be given as strings, as the split URLs above are.
     */
    public static class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path)
                    .placeholder(R.mipmap.message_default)
                    .into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            //自定义imageview
            RoundedImageView riv = new RoundedImageView(context);
            // Converts 6 dp to pixels for the screen density.
            riv.setCornerRadius(ConvertUtils.toPx(context, 6));
            return riv;
        }
    }

}
