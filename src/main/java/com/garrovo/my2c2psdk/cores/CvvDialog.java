/*
 * Shows a dialog built from the dialog_my2c2p_cvv layout, with no title bar, whose close button
 * dismisses it; the button is a public field that other code can reach.
 */
package com.garrovo.my2c2psdk.cores;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.garrovo.my2c2psdk.R;

public class CvvDialog extends Dialog {

    public CvvDialog(Context context) {
        super(context);

        // The no-title feature must be requested before setContentView, because the platform
        // rejects window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my2c2p_cvv);

        btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public Button btnClose;
}
