/*
 * Completes sign-up for a user who arrives from a third-party login. The screen is prefilled from
 * ThirdPartUser and lets the user edit nickname, gender, birthday and avatar. Injection happens in
 * initViews, so the injected fields are null until the views are bound. On submit, the nickname is
 * validated, registerUser makes the network call off the UI thread, and onRegisterResult handles
 * the reply on it; after a successful registration, uploadProfile sends the birthday and avatar
 * and finishWithSuccess closes the screen. The gender, birthday, nickname and hasCroppedHeader
 * fields carry the user's choices from the dialogs and the crop result into those background
 * calls.
 */
package com.brivivan.android.pc.ui.market.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.account.AccountApi;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.LoginFinishEvent;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.base.ClearableEditText;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;
import com.brivivan.android.pc.ui.market.postthread.MyTextWatcher;
import com.brivivan.android.pc.utils.OkHttpUtil;
import com.garlator.sharelogin.base.ThirdPartUser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EActivity(R.layout.activity_perfect_info)
public class PerfectInfoActivity extends BaseActivity {
    @ViewById
    SimpleDraweeView avatarView;
    @ViewById
    ClearableEditText nicknameEdit;
    @ViewById
    ImageView genderArrow;
    @ViewById
    TextView genderText;
    @ViewById
    RelativeLayout genderRow;
    @ViewById
    ImageView birthdayArrow;
    @ViewById
    TextView birthdayText;
    @ViewById
    RelativeLayout birthdayRow;
    @ViewById
    ImageView avatarArrow;
    @ViewById
    TextView avatarHint;
    @ViewById
    RelativeLayout avatarRow;
    @ViewById
    Button submitButton;
    @ViewById
    Toolbar toolbar;

    @App
    MyApplication app;
    @Inject
    FormatHelper formatHelper;
    @Inject
    AccountApi accountApi;
    @Inject
    ConfigHelper configHelper;
    @Inject
    StringHelper stringHelper;
    @Inject
    OkHttpUtil okHttpUtil;
    @Inject
    UserStorage userStorage;

    private Logger logger = Logger.getLogger(PerfectInfoActivity.class.getSimpleName());

    /**
     * Extras from the starting intent. initViews and uploadProfile read thirdPartUser's values
     * without a null check, so it must be present.
     */
    @Extra
    ThirdPartUser thirdPartUser;
    @Extra
    int loginType;
    @Extra
    String token;

    /**
     * Gender code sent at registration. It is "1" or "2" once known, and stays "0" only if the
     * third-party profile has no sex and the user never picks one.
     */
    String gender = "0";
    /**
     * yyyy-MM-dd text set by the birthday dialog. It stays null if never picked, and uploadProfile
     * then skips the birthday update.
     */
    String birthday;
    private String nickname;
    String signature;

    /**
     * Request codes that onActivityResult uses to chain the gallery or camera result into the crop
     * step and then the avatar display.
     */
    private static final int REQUEST_PICK = 0;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CROP = 2;

    private LoadingDialog loadingDialog;
    /**
     * Reassigned each time the birthday dialog is built, so the positive-button callback reads the
     * picker of the dialog currently shown.
     */
    DatePicker datePicker;

    @AfterViews
    final void initViews() {
        toolbar.setTitle(getString(R.string.account_perfect_info));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Injection runs here, after the views are bound, so formatHelper and the other injected
        // fields can be used only from this line on;
        // PerfectInfoActivity$$InjectAdapter.injectMembers fills them.
        app.getObjectGraph().plus(new PerfectInfoActivityModule(this)).inject(this);
        avatarView.setImageURI(Uri.parse(thirdPartUser.getAvatar()));
        String nickname = thirdPartUser.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            nicknameEdit.setText(StringHelper.limitLength(nickname));
            // Moves the cursor to the end of the prefilled, length-limited nickname.
            nicknameEdit.setSelection(nicknameEdit.getText().length());
        }

        nicknameEdit.addTextChangedListener(new MyTextWatcher(nicknameEdit));

        String gender = thirdPartUser.getSex();
        if (!TextUtils.isEmpty(gender)) {
            genderText.setText(formatHelper.formatGender(gender));
            // The label shows the formatted raw value, while the stored code is normalised: "M" or
            // "1" becomes "1", and "f" becomes "2".
            this.gender = toGenderCode(gender);
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.processing_now));
    }

    // Maps the third-party gender value to "1" (male) or "2" (anything else)
    private static String toGenderCode(String originGender) {
        return originGender.equalsIgnoreCase("m")
                || originGender.equals("1")
                || originGender.equals("男") ? "1" : "2";
    }

    @Click
    void showAvatarChoice() {
        new MaterialDialog.Builder(this)
                .title(R.string.account_modify_avatar)
                .items(R.array.avatar_choice)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public final void onSelection(MaterialDialog tMaterialDialog, android.view.View itemView, int position, CharSequence text) {
                        // Item 0 of avatar_choice opens the gallery; any other item uses the
                        // camera.
                        if (position == 0) {
                            pickImage();
                        } else {
                            takePhoto();
                        }
                    }
                })
                .show();
    }

    private void pickImage() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUEST_PICK);
    }

    private void takePhoto() {
        if (isSdCardMounted()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full photo to header.jpg in the image directory, and
            // onActivityResult later hands that same Uri to the crop step.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getHeaderUri());
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            showToast(getString(R.string.sdcard_not_mounted));
        }
    }

    static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored here.
        if (resultCode == -1) {
            switch (requestCode) {
                case REQUEST_PICK:
                    // A gallery result carries the picked image's Uri in data, whereas the camera
                    // result is read back from the fixed header file.
                    cropImage(data.getData());
                    break;
                case REQUEST_CAMERA:
                    if (isSdCardMounted()) {
                        cropImage(getHeaderUri());
                    } else {
                        showToast(getString(R.string.sdcard_not_mounted));
                    }
                    break;
                case REQUEST_CROP:
                    if (data != null) {
                        logger.debug("mData != null");
                        if (data.getExtras() != null) {
                            // The crop activity wrote to header_crop.jpg. Setting hasCroppedHeader
                            // makes uploadProfile send that file instead of the third-party
                            // avatar.
                            avatarView.setImageURI(Uri.fromFile(new File(getCroppedHeaderUri()
                                    .getPath())));
                            hasCroppedHeader = true;
                        }
                    } else {
                        logger.debug("mData = null");
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void cropImage(Uri uri) {
        // Asks the system crop activity for a square 180 by 180 image, written to the
        // cropped-header Uri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);
        intent.putExtra("return-mData", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getCroppedHeaderUri());
        startActivityForResult(intent, REQUEST_CROP);
    }

    static Uri getHeaderUri() {
        return Uri.fromFile(new File(ConfigHelper.getImageDir(), HEADER_FILE_NAME));
    }

    private static final String HEADER_FILE_NAME = "header.jpg";

    private static final String HEADER_CROP_FILE_NAME = "header_crop.jpg";

    private static Uri getCroppedHeaderUri() {
        return Uri.fromFile(new File(ConfigHelper.getImageDir(), HEADER_CROP_FILE_NAME));
    }

    private void showCroppedHeader(Intent data) {
        if (data.getExtras() != null) {
            avatarView.setImageURI(Uri.fromFile(new File(getCroppedHeaderUri()
                    .getPath())));
            hasCroppedHeader = true;
        }
    }

    @Click
    public final void showBirthdayPicker() {
        MaterialDialog dialog = new MaterialDialog.Builder(this).title(R.string.account_modify_birthday)
                .customView(R.layout.dialog_birthday_picker, false)
                .negativeText(R.string.cancel)
                .positiveText(R.string.ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        int year = datePicker.getYear();
                        // DatePicker months are zero-based, so year 1990, month index 4 and day 7
                        // give "1990-05-07".
                        int month = datePicker.getMonth() + 1;
                        int day = datePicker.getDayOfMonth();
                        birthday = String.format("%d-%02d-%02d", year, month, day);
                        birthdayText.setText(birthday);
                    }
                }).build();
        if (dialog.getCustomView() != null) {
            datePicker = (DatePicker) dialog.getCustomView().findViewById(R.id.datePicker);
        }
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today and cannot move past it, so the chosen birthday is never in
        // the future.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), null);
        datePicker.setMaxDate(new Date().getTime());
        dialog.show();
    }

    @Click
    public final void showGenderPicker() {
        new MaterialDialog.Builder(this).title(R.string.account_modify_gender)
                .items(R.array.gender_choice_array)
                .itemsCallbackSingleChoice(gender.equals("1") ? 0 : 1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public final boolean onSelection(MaterialDialog dialog, android.view.View itemView, int which, CharSequence text) {
                        gender = String.valueOf(which + 1);
                        genderText.setText(formatHelper.formatGender(gender));
                        return true;
                    }
                })
                .negativeText(R.string.cancel)
                .positiveText(R.string.ok)
                .show();
    }

    @Click
    public final void showSignatureInput() {
        new MaterialDialog.Builder(this).title(R.string.account_modify_signature)
                .input(getString(R.string.account_modify_signature), signature, new MaterialDialog.InputCallback() {
                    @Override
                    public final void onInput(MaterialDialog dialog, CharSequence charSequence) {
                        // Kept in the field so that the next opening of this dialog shows the last
                        // input.
                        signature = charSequence.toString();
                    }
                })
                .show();
    }

    @Click
    final void submit() {
        nickname = nicknameEdit.getText().toString();
        // The length comes from StringHelper.getLength and must be from 4 to 20 inclusive.
        int nickLength = StringHelper.getLength(nickname);
        if (nickLength < 4 || nickLength > 20) {
            showToast(getString(R.string.account_nickname_length));
            return;
        }
        // Rejects nicknames made only of digits, such as "12345".
        if (nickname.matches("[0-9]+")) {
            showToast(getString(R.string.account_nickname_format));
            return;
        }
        // The first character may be a CJK ideograph, a letter, a digit or an underscore. In a
        // Java regex, \w covers only ASCII letters, digits and underscore, so every later
        // character must come from that set; "ab_12" passes.
        boolean match = nickname.matches("^[\u4e00-\u9fa5_a-zA-Z0-9]\\w*$");
        if (!match) {
            showToast(getString(R.string.account_nickname_valid));
            return;
        }
        // "_abc" matches the pattern above but is refused by this check.
        if (nickname.startsWith("_")) {
            showToast(getString(R.string.account_nickname_valid));
            return;
        }
        // The dialog stays up through registration and the profile upload. onRegisterResult or
        // finishWithSuccess dismisses it.
        loadingDialog.show();
        registerUser();
    }

    @Background
    void registerUser() {
        TbUserInfo registerResult = null;
        try {
            // Any exception leaves registerResult null, which onRegisterResult reports as a server
            // error.
            registerResult = accountApi.registerByThirdPart2(String.valueOf(loginType), thirdPartUser.getOpenId(), "3", nickname, gender);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hands the result to the UI thread through @UiThread, because handling it touches views
        // and dialogs.
        onRegisterResult(registerResult);
    }

    @UiThread
    void onRegisterResult(TbUserInfo registerResult) {
        String message = null;
        if (registerResult == null) {
            message = getString(R.string.account_server_error);
            loadingDialog.dismiss();
        } else if (registerResult.code == 1) {
            // The new account is the signed-in user: uploadProfile writes its birthday and icon
            // into userStorage.userInfo, and the login event's listeners read it.
            registerResult.isLogin = true;
            userStorage.userInfo = registerResult;
            EventBusProvider.getBus().post(new LoginFinishEvent(registerResult));
            // The loading dialog stays open here, since uploadProfile ends in finishWithSuccess,
            // which dismisses it.
            uploadProfile(registerResult);
            return;
        } else {
            loadingDialog.dismiss();
            // Code -104 is shown with the nickname-invalid text; any other code shows the server's
            // des message.
            message = registerResult.code == -104 ? getString(R.string.account_nickname_valid) :
                    registerResult.des;
        }
        showToast(message);
    }

    private boolean hasCroppedHeader = false;

    @Background
    void uploadProfile(TbUserInfo tbUserInfo) {
        try {
            // The birthday update is sent only if one was picked. A non-success reply leaves the
            // stored birthday unchanged.
            if (!TextUtils.isEmpty(birthday)) {
                TbUserInfo uploadResult = accountApi.updateUser2(tbUserInfo, 3, birthday);
                if (uploadResult.code == 1) {
                    // Writes into userStorage.userInfo, which onRegisterResult set to this same
                    // registered user.
                    userStorage.userInfo.birthday = uploadResult.birthday;
                }
            }
            TbUserInfo result = null;
            // The icon comes from the cropped file if the user cropped one, and otherwise from the
            // third-party avatar's bytes in the image cache.
            if (hasCroppedHeader) {
                result = accountApi.uploadIcon3(new File(ConfigHelper.getImageDir(), HEADER_CROP_FILE_NAME));
            } else {
                byte[] data = loadImageBytes(Uri.parse(thirdPartUser.getAvatar()));
                result = accountApi.uploadIcon2(data);
            }
            if (result.code == 1) {
                userStorage.userInfo.icon = result.icon;
            }
        } catch (Exception e) {
            // Any failure in either upload is only printed. finishWithSuccess therefore runs
            // whether or not the profile was saved, because the account is already registered by
            // this point.
            e.printStackTrace();
        }
        finishWithSuccess();
    }

    /**
     * Reads the encoded bytes of an image the pipeline has already fetched, using the cache key
     * the pipeline derives from the Uri. The main disk cache is tried first; if it lacks the key
     * or the read fails, the small-image disk cache is read. A null Uri or a failed read returns
     * null.
     */
    private static byte[] loadImageBytes(Uri uri) {
        byte[] bytes = null;
        if (uri != null) {
            CacheKey key = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), null);
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(key)) {
                try {
                    return ImagePipelineFactory.getInstance().getMainFileCache().getResource(key).read();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                bytes = ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(key).read();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * Encodes the bitmap as PNG into a new byte array. PNG is lossless, so the quality value of
     * 100 has no effect on the output.
     */
    private static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 压缩到输出流
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    @UiThread
    void finishWithSuccess() {
        // Dismisses the loading dialog opened in submit before closing the activity.
        loadingDialog.dismiss();
        showToast(getString(R.string.account_login_success));
        finish();
    }

    @UiThread
    void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
