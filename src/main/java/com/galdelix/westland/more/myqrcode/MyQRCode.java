/*
 * Shows the logged-in user's family code as a QR image. onCreate reads the User that was saved
 * under KEY_LOGIN_DATA, encodes its family code as UTF-8 with QRGen and places the bitmap in the
 * ImageView.
 */
package com.galdelix.westland.more.myqrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.galdelix.westland.ActivityBase;
import com.galdelix.westland.R;
import com.galdelix.westland.login.User;
import com.galdelix.westland.utils.Constance;
import com.galdelix.westland.utils.PreferenceManager;

import net.glxn.qrgen.android.QRCode;

public class MyQRCode extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqrcode);
        onSetUpCrossBackPressToolbar(getResources().getString(R.string.toolbar_qr_code));
        // A User must already be stored under this key, because user is dereferenced below without
        // a null check.
        User user = PreferenceManager.getInstance(MyQRCode.this).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User.class);
        ImageView mGenerateQRCode = findViewById(R.id.mGenerateQRCode);
        Bitmap myBitmap = QRCode.from(user.getUser_info().getFamily_code()).withCharset("UTF-8").bitmap();
        mGenerateQRCode.setImageBitmap(myBitmap);
    }
}
