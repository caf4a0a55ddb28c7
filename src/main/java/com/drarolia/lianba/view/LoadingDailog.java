/*
 * Builds a modal loading box entirely in code. Builder collects the message and two cancel flags,
 * and create() lays out a vertical box with a spinner over the message text on a rounded,
 * translucent black background, sized in dp. It wraps the box in a LoadingDailog that has no title
 * and a transparent window, so only the rounded box shows. The caller shows the returned dialog.
 */
package com.drarolia.lianba.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Centred "loading" box: a spinner over a short message. Built through Builder.
 */
public class LoadingDailog extends Dialog {

    public LoadingDailog(Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;
        private String message;
        /**
         * Both flags default to false, so unless they are set, neither the back key nor an outside
         * tap closes the dialog.
         */
        private boolean isCancelable;
        private boolean isCancelOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        // Whether the back key closes the dialog
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        // Whether a tap outside the box closes the dialog
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDailog create() {
            // Density converts dp to pixels. At density 3, the padding of 20 becomes 60 px, the
            // minimum width of 110 becomes 330 px and the 40 dp spinner becomes 120 px.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (20 * density);
            layout.setPadding(padding, padding, padding, padding);
            layout.setMinimumWidth((int) (110 * density));
            GradientDrawable background = new GradientDrawable();
            // The alpha byte 0xcc is 204 of 255, so the black is about 80% opaque.
            background.setColor(0xcc000000);
            background.setCornerRadius(8 * density);
            layout.setBackground(background);

            ProgressBar progressBar = new ProgressBar(context);
            layout.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

            TextView msgText = new TextView(context);
            msgText.setTextColor(Color.WHITE);
            // Without a unit argument, setTextSize takes scaled pixels (sp), so the text follows
            // the user's font size.
            msgText.setTextSize(14);
            msgText.setGravity(Gravity.CENTER);
            msgText.setText(message);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = (int) (10 * density);
            layout.addView(msgText, textParams);

            LoadingDailog loadingDailog = new LoadingDailog(context);
            // Dialog requires window features to be requested before content is added, so this
            // call must stay ahead of setContentView.
            loadingDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDailog.setContentView(layout);
            loadingDailog.setCancelable(isCancelable);
            loadingDailog.setCanceledOnTouchOutside(isCancelOutside);
            Window window = loadingDailog.getWindow();
            // The transparent window background stops the default dialog frame from showing around
            // the rounded corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            return loadingDailog;
        }
    }
}
