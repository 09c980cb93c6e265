/*
 * Shows a search bar that passes typed keywords and cancel taps to a host-supplied CallBack, and
 * opens either a QR scanner or the messages screen. onCreateView inflates the layout and calls
 * initView, which sets up the click listeners and starts the debounced text-change subscription in
 * search; onDestroyView disposes of that subscription. A tap on the scan button first shows a
 * consent dialog. checkCameraPermissions then either starts CaptureActivity or asks
 * EasyPermissions for the camera. Because that method carries @AfterPermissionGranted(RC_CAMERA),
 * EasyPermissions runs it again once the camera is granted.
 */
package com.telvatro.checkcar.product.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.telvatro.checkcar.R;
import com.telvatro.checkcar.databinding.VideoSearchActivityBinding;
import com.telvatro.checkcar.util.IntentUtil;
import com.telvatro.checkcar.util.LoginUtils;
import com.telvatro.checkcar.view.CommonDialog;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.king.zxing.CaptureActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ProductSearchFragment extends Fragment implements EasyPermissions.PermissionCallbacks{

    VideoSearchActivityBinding binding;
    private CallBack callBack;
    private ProductContentFragment productContentFragment;
    private Disposable searchDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent and attachToRoot false leaves the root for the fragment
        // manager to attach; the lifecycle owner lets LiveData bound in the layout update the
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.video_search_activity, null, false);
        binding.setLifecycleOwner(this);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing the result to EasyPermissions triggers the two callbacks below and the
        // @AfterPermissionGranted re-run of checkCameraPermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty because the annotated checkCameraPermissions already opens the scanner after a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A denial leaves the screen unchanged, and tapping scan again shows the dialog and asks once
     * more.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * In the grant path this runs twice: first from the dialog, where it requests the permission,
     * then again from EasyPermissions after the grant, when hasPermissions passes and the scanner
     * starts.
     */
    @AfterPermissionGranted(RC_CAMERA)
    private void checkCameraPermissions() {
        final String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent, RC_CAMERA);
        } else {
            EasyPermissions.requestPermissions(this, "App扫码需要用到拍摄权限", RC_CAMERA, perms);
        }
    }

    /**
     * The permission request, the scanner's startActivityForResult and the annotation all use this
     * code, so the re-run matches this request.
     */
    public static final int RC_CAMERA = 0x0001;

    private void initView(){
        EditText editText = binding.getRoot().findViewById(R.id.et_search);
        editText.setHint("搜索展商名称或产品关键字");

        // The cancel tap is ignored when no callBack has been set.
        binding.getRoot().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack != null){
                    callBack.onCancel();
                }
            }
        });

        // Stores the subscription in searchDisposable, which onDestroyView depends on.
        search();

        binding.getRoot().findViewById(R.id.iv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button checks or requests the camera permission and then dismisses
                // the dialog; the negative button only dismisses it.
                final CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setTitle("美博会需要申请拍照权限");
                dialog.setMessage("美博会需申请拍照权限以便您能使用扫码识别展商主页，拒绝或取消权限不影响其它服务");
                dialog.setNegtive("取消");
                dialog.setPositive("确定");
                dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                      checkCameraPermissions();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        binding.getRoot().findViewById(R.id.iv_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in go to the login screen instead of the messages
                // screen.
                if(!LoginUtils.isLogin()){
                    IntentUtil.intentToLogin(getActivity());
                }else{
                    IntentUtil.intentToMessage(getActivity());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView always calls search from onCreateView, so the disposable is set by this point.
        // Disposing it stops debounced text reaching callBack after the view is gone.
        searchDisposable.dispose();
    }

    /**
     * May be left null; cancel taps and searches are then ignored.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void onCancel();
        void onSearch(String keyWord);
    }

    private void search(){
        // With the 300 ms debounce, quickly typing "abc" produces one onSearch("abc"), 300 ms
        // after the last keystroke. Results are switched to the main thread before the callback
        // runs. Empty text, such as a cleared box, is dropped, so clearing the field never calls
        // onSearch.
        TextView editText = binding.getRoot().findViewById(R.id.et_search);
        searchDisposable = RxTextView.textChanges(editText)
                .debounce(300,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if(charSequence.toString().length()>0 && callBack != null){
                            callBack.onSearch(charSequence.toString());
                        }
                    }
                });
    }
}
