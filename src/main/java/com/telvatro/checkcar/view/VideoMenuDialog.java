/*
 * Shows a video menu dialog with collect, look and look-main text items, inflated from
 * video_menu_dialog_layout in onCreate. Each item's click goes to the single OnClickBottomListener
 * with the clicked view's id, so callers tell items apart by comparing against R.id values. The
 * texts and the look item's visibility are read only in initView, so setCollectText, setLookText
 * and the isShowLook constructor argument must be set before the dialog is first created.
 */
package com.telvatro.checkcar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvatro.checkcar.R;

public class VideoMenuDialog extends Dialog {

    private String collectText = "收藏视频";
    private String lookText = "浏览视频";
    private TextView tvCollect;
    private TextView tvLook;
    /**
     * Controls only tvLook's visibility; tvLookMain is always shown.
     */
    private boolean isShowLook = true;
    private TextView tvLookMain;
    private boolean isSingle = false;
    /**
     * While this is null, clicks are ignored; setOnClickBottomListener sets it and returns the
     * dialog for chaining.
     */
    public OnClickBottomListener onClickBottomListener;

    public String getCollectText() {
        return collectText;
    }

    public void setCollectText(String collectText) {
        this.collectText = collectText;
    }

    public VideoMenuDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    /**
     * For example, new VideoMenuDialog(ctx, false) hides the look item.
     */
    public VideoMenuDialog(Context context, boolean isShowLook) {
        super(context, R.style.CustomDialog);
        this.isShowLook = isShowLook;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_menu_dialog_layout);
        // Tapping outside the content closes the dialog.
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        tvCollect = findViewById(R.id.tv_collect);
        tvLook = findViewById(R.id.tv_look);
        // GONE rather than INVISIBLE, so the hidden item takes up no space.
        tvLook.setVisibility(isShowLook?View.VISIBLE:View.GONE);
        tvLookMain = findViewById(R.id.tv_look_main);
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onClickBottomListener != null) {
                    onClickBottomListener.onItemClickListener(v.getId());

                }
            }
        });


        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onItemClickListener(v.getId());

                }
            }
        });

        tvLookMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onItemClickListener(v.getId());

                }
            }
        });
        // The text is applied once, here; a setter call after creation changes the field but not
        // the shown text.
        tvCollect.setText(collectText);
        tvLook.setText(lookText);
    }


    public String getLookText() {
        return lookText;
    }

    public void setLookText(String lookText) {
        this.lookText = lookText;
    }

    public VideoMenuDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    private void initEvent() {
    }


    /**
     * vid is the id of the tapped view, for example R.id.tv_collect.
     */
    public interface OnClickBottomListener {
        void onItemClickListener(int vid);
    }
}
