/*
 * Static helpers that the app's screens call for toasts and logging, activity launches, view
 * visibility, text formatting and colouring, clipboard, dialer and browser intents, loading,
 * encoding and saving bitmaps, numeric input guards on EditText fields, and a set of custom
 * dialogs. Most dialogs follow the same steps: inflate a layout, wire each button to the caller's
 * listener or to a dismiss fallback, call show(), and only then put the view into the window with
 * a transparent background. getDialog builds the shared full-width base for the bottom and centre
 * pickers, and initPicker gives their DatePickerView wheels a common style. timeDialog keeps its
 * year, month and day lists consistent through getDaysByYearMonth. Shared state is small: isSingle
 * keeps the last call time in a static field, and a lazily created instance exists only for the
 * customer chat launcher.
 */
package com.drarolia.lianba.untils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.drarolia.lianba.CreatOrderActivity;
import com.drarolia.lianba.R;
import com.drarolia.lianba.YouhuijuanActivity;
import com.drarolia.lianba.base.BaseActivity;
import com.drarolia.lianba.bean.VersionBean;
import com.drarolia.lianba.bean.YouxiInfo;
import com.drarolia.lianba.liaotian.ChatActivity;
import com.drarolia.lianba.liaotian.Preferences;
import com.drarolia.lianba.listener.MyListener;
import com.drarolia.lianba.net.MyApp;
import com.drarolia.lianba.view.DatePickerView;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.AgoraMessage;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.ui.ShowBigImageActivity;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class UIHelper {
    /**
     * Lazily created instance returned by getUIhelper; it is needed only for the one instance
     * method, toKefuActivity.
     */
    static UIHelper helper;

    /**
     * Creates the instance on the first call and returns that same object afterwards. There is no
     * locking, so two threads that both see null at the same moment can each create one.
     */
    public static UIHelper getUIhelper(){
        if(helper==null){
            helper=new UIHelper();

        }
        return helper;
    }



    /**
     * Shows a short toast and swallows any exception. Toast.makeText throws when it is called on a
     * thread that has no Looper, and this catch turns that case into a silent no-op.
     */
    public static void toastMessage(Context context, String cs) {
        try {
            Toast.makeText(context, cs, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    public static void toastMessage(Context context, int strResId) {
        try {
            Toast.makeText(context, strResId, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the two overloads above, this one has no try/catch, so a failure inside Toast reaches
     * the caller. time is passed straight through as the toast duration.
     */
    public static void toastMessage(Context context, String cs, int time) {
        Toast.makeText(context, cs, time).show();
    }

    /**
     * Logs at error level, so the message shows even when the log filter hides lower levels.
     */
    public static void myLog(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Uses the fixed tag "OkHttp", so these lines appear together with the HTTP client's own log
     * output under that tag.
     */
    public static void myLog(String msg) {
        myLog("OkHttp", msg);
    }

    //页面跳转
    public static void startActivity(Activity activity2, Class<? extends Activity> cls) {
        // Plain explicit-intent launch from an Activity, with no extras and no flags.
        Intent intent = new Intent(activity2, cls);
        activity2.startActivity(intent);
    }

    /**
     * nextInt(200) returns a value from 0 to 199 inclusive, and that value is returned.
     */
    public static int getRandom(){

        int next = new Random().nextInt(200);
        if(next<0){
            next*=-1;
        }
        return next;
    }

    //页面跳转
    public static void startActivity(Activity activity2, Class<? extends Activity> cls, Bundle bundle) {
        // Copies every entry of bundle into the intent's extras, so the target reads them through
        // getIntent().getExtras().
        Intent intent = new Intent(activity2, cls);
        intent.putExtras(bundle);
        activity2.startActivity(intent);
    }

    //    页面跳转
    public static void startActivity(Context context, Class<? extends Activity> cls, Bundle bundle) {//无上下文
        // Context overload for callers that are not an Activity, such as a service or the
        // application object.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a non-Activity
        // Context; without it Android refuses to start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //打开页面并返回
    public static void startActivityForResult(Activity activity, Class<? extends Activity> cls, int code, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // Extras are optional here, and a null bundle simply starts the activity without any.
        if (bundle != null)
            intent.putExtras(bundle);
        activity.startActivityForResult(intent, code);
    }

    //打开页面并返回
    public static void startActivityForResult(Fragment fragment, Class<? extends Activity> cls, int code, Bundle bundle) {
        // The intent is built from the host activity, but the launch goes through the fragment so
        // that the result is delivered to the fragment's onActivityResult with this request code.
        Intent intent = new Intent(fragment.getActivity(), cls);
        if (bundle != null)
            intent.putExtras(bundle);
        fragment.startActivityForResult(intent, code);
    }

    //结束页面，并返回Result
    public static void setResult(Activity activity2, int code, Intent intent) {
        // Sets the result first and then finishes, so the caller of startActivityForResult
        // receives code and intent once this activity closes.
        activity2.setResult(code, intent);
        activity2.finish();
    }

    //显示view
    public static void showViews(View... views) {
        // Makes every non-null view visible. Null entries are skipped, so callers may pass views
        // that are optional in a layout.
        for (View view : views) {
            if(view!=null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    //隐藏view
    public static void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE hides a view but keeps its space in the layout, unlike GONE in hideViews. Null
     * entries are skipped.
     */
    public static void invisibleViews(View... views) {
        for (View view : views) {
            if(view!=null)
                view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the caller's view as a short toast centred on screen with no offset.
     */
    public static void showCustomToast(Context context, View view) {
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }


    /**
     * Opens url with ACTION_VIEW through whatever app handles it. If no app can handle the URI,
     * startActivity throws and the user sees an "invalid link" toast instead.
     */
    public static void goBrowser(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            toastMessage(context, "链接无效");
        }
    }

    /**
     * Time of the previous isSingle call, in milliseconds. It is shared by every caller in the
     * process and starts at 0.
     */
    private static long lastTime;

    /**
     * Returns true when this call comes within time milliseconds of the previous call from any
     * caller, and false otherwise. The stored time is updated on every call, including calls that
     * return true. Example: calls at t=1000 and t=1300 with time 500 give 300 <= 500, so the
     * second call returns true; the first call ever compares against 0 and so returns false for
     * any realistic window.
     */
    public static boolean isSingle(long time) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean b = false;
        if (currentTimeMillis - lastTime <= time) {
            b = true;
        }
        lastTime = currentTimeMillis;

        return b;

    }

    /**
     * Does nothing when tv is null and shows an empty string for empty text.
     */
    public static void setText(TextView tv, String text) {
        if (tv != null) {
            if (MyStringUtil.isNotEmpty(text)) {
                // Removes every occurrence of the substring "null", including inside longer words.
                // For example, "null km" becomes " km".
                text = text.replace("null", "");
                tv.setText(text);
            } else {
                tv.setText("");
            }
        }
    }


    /**
     * Linear search of the global list MyApp.youxiInfo. It returns the first entry whose game name
     * equals the argument, or null when the list is missing or has no match. The argument must not
     * be null, because equals is called on it.
     */
    public static YouxiInfo getYouxi(String getGameCode) {
        if(MyApp.getInstance().youxiInfo==null){
            return null;
        }
        for (int i = 0; i < MyApp.getInstance().youxiInfo.size(); i++) {
            if(getGameCode.equals(MyApp.getInstance().youxiInfo.get(i).getGameName())){
                return MyApp.getInstance().youxiInfo.get(i);
            }
        }
        return null;
    }

    //改变字串变色
    public static void stringInterceptionChangeRed(TextView mTextView, String string, String starStr, String endStr) {
        // Colours the first occurrence of starStr red, and also the first occurrence of endStr if
        // it is present; the text between them keeps its normal colour. Example: "Pay 30 now" with
        // starStr "30" colours index 4 to 6 only. starStr must be non-null, because contains
        // throws on null.
        if (mTextView == null) {
            return;
        }
        if (MyStringUtil.isEmpty(string)) {
            mTextView.setText("");
        } else {
            if (string.contains(starStr)) {
                int start = string.indexOf(starStr);
                int end = start + starStr.length();

                SpannableStringBuilder spannable = new SpannableStringBuilder(string);
                // endStr is optional: null, empty or absent all skip the second span.
                if (!"".equals(endStr) && endStr != null && string.contains(endStr)) {
                    int endstart = string.indexOf(endStr);
                    int endend = endstart + endStr.length();

                    spannable.setSpan(new ForegroundColorSpan(Color.RED), endstart, endend, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after a span take on its
                // colour, while text inserted right before it does not.
                spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mTextView.setText(spannable);
            } else {
                mTextView.setText(string);
            }
        }
    }



    //改变字串变色
    public static void stringInterceptionChangeColor(Integer color,TextView mTextView, String string, String starStr, String endStr) {
        // Same algorithm as stringInterceptionChangeRed, with a caller-chosen colour for both
        // spans.
        if (mTextView == null) {
            return;
        }
        if (MyStringUtil.isEmpty(string)) {
            mTextView.setText("");
        } else {
            if (string.contains(starStr)) {
                int start = string.indexOf(starStr);
                int end = start + starStr.length();

                SpannableStringBuilder spannable = new SpannableStringBuilder(string);
                if (!"".equals(endStr) && endStr != null && string.contains(endStr)) {
                    int endstart = string.indexOf(endStr);
                    int endend = endstart + endStr.length();

                    // A null color falls back to red, so passing null behaves exactly like the
                    // red-only method.
                    spannable.setSpan(new ForegroundColorSpan(color!=null?color:Color.RED), endstart, endend, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                spannable.setSpan(new ForegroundColorSpan(color!=null?color:Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mTextView.setText(spannable);
            } else {
                mTextView.setText(string);
            }
        }
    }


    /**
     * Applies the flag to the first child of the content frame, which is the root of the layout
     * the activity set. Nothing happens if no layout has been set yet.
     */
    public static void setFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup mContentView = activity.findViewById(android.R.id.content);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mChildView.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * Puts string on the system clipboard as a plain-text clip with no label.
     */
    public static void copeText(Context context, String string) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText((CharSequence) null, string));
        if (cmb.hasPrimaryClip()) {
            cmb.getPrimaryClip().getItemAt(0).getText();
        }
    }

  /**
   * Formats epoch milliseconds with pattern in the default locale and time zone. An empty string
   * is returned for 0 and for the two other values listed below, so those timestamps show as
   * blank.
   */
  public static String formatDateStr(long timenum, String pattern) {
        if(timenum == 0 || timenum == -2209017600L || timenum == -2209017600000L){
            return "";
        }
        // A new SimpleDateFormat is built on each call; instances of that class must not be shared
        // between threads while formatting.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date(timenum);
        String format = sdf.format(date);
        return format;

    }

    //格式化日期
    public static String formatDateStr(String dateStr, String pattern) {
        // Reformats a string that must be in the form yyyy-MM-dd HH:mm:ss. For example, the
        // pattern HH:mm keeps only the hour and minute. A null string, a parse failure or one of
        // the listed blank timestamps returns "".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(dateStr);
            long timenum = date.getTime();
            if(timenum == 0 || timenum == -2209017600L || timenum == -2209017600000L){
                return "";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            String beginTime = sdf.format(date);
            return beginTime;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Inserts a thousands separator every three digits into the integer part of the TextView's
     * current text and keeps any fractional part unchanged. Example: "1234567.89" becomes
     * "1,234,567.89".
     */
    public static void addComma(TextView textView)    {
        String str=textView.getText().toString();
        String str2 = "";
        // Everything after the first dot is kept aside as the fractional part, so only the digits
        // before it are grouped.
        if(str.contains(".")){
            str2="."+str.split("\\.")[1];
            str=str.split("\\.")[0];
        }
        // The string is reversed so that groups of three can be cut from the left, which
        // corresponds to counting from the units digit of the original.
        String str1 = new StringBuilder(str).reverse().toString();      //先将字符串颠倒顺序
        String str2r = "";
        for(int i=0;i<str1.length();i++) {
            // This branch adds the last, short group. Trace for "7654321": "765," then "432," and
            // then at i=2, 9 > 7, so the remaining "1" is added and the loop stops.
            if(i*3+3>str1.length()) {
                str2r  += str1.substring(i*3, str1.length());
                break;
            }
            str2r += str1.substring(i*3, i*3+3)+",";
        }
        // When the digit count is a multiple of three, the loop adds a full group with a trailing
        // comma and then an empty tail. For "654321" the result is "654,321,", and this step
        // removes the final comma.
        if(str2r.endsWith(",")) {
            str2r = str2r.substring(0, str2r.length()-1);
        }
        textView.setText(new StringBuilder(str2r).reverse().toString()+str2);    //最后返回经过处理的字符串是正序的
    }



    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. If no dialer exists, startActivity fails and a failure toast is shown.
     */
    public static void callPhone(String phone,Context context) {
        try {
            Intent intent= new Intent(Intent.ACTION_DIAL);
            Uri uri = Uri.parse("tel:" + phone);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
           toastMessage(context,"拨打失败,请重新尝试");
        }
    }

    /**
     * Removes trailing zeros and avoids scientific notation: "1.500" gives "1.5" and "100.0" gives
     * "100" rather than "1E+2". Null or empty input gives "0", and non-numeric text throws
     * NumberFormatException.
     */
    public static String getPrettyNumber(String number) {
      if( !MyStringUtil.isEmpty(number)) {
        return BigDecimal.valueOf(Double.parseDouble(number)).stripTrailingZeros().toPlainString();
      }else{
        return "0";
      }
    }




    //设置保留位数
    public static void setEditTextDecimalNum(int num, EditText... editTexts) {
        // Applies the same decimal limit to each field given.
        for (EditText editText : editTexts) {
            setEditTextDecimalNum(editText, num);
        }
    }



    //设置保留位数
    public static void setEditTextDecimalNum(EditText editText, int num) {

        // setFilters replaces every filter already on the field, so a maxLength filter set in XML
        // is removed. Returning null from filter accepts the input unchanged, and returning a
        // CharSequence puts that text in its place.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String dValue = dest.toString();
                String sValue = source.toString();

                // An empty source means a deletion. Returning "" lets the deleted range be
                // replaced with nothing, so deletions always go through.
                if (TextUtils.isEmpty(sValue)) {
                    return "";
                }
                // A dot typed into an empty field becomes "0.", so the value never starts with a
                // bare dot.
                if (sValue.equals(".") && dValue.length() == 0) {
                    return "0.";
                }

                if ("".equals(source.toString())) {
                    return null;
                }

                if (source.toString().contains("\\.")) {
                    return null;
                }
                String dTextString = dest.toString();
                String[] splits = dTextString.split("\\.");
                // The decimal limit only applies once the current text has a dot followed by at
                // least one digit.
                if (splits.length > 1) {
                    // Input placed at or before the dot changes the integer part, so it is
                    // accepted without counting decimals.
                    if (dstart <= dTextString.indexOf(".")) {

                        return null;

                    } else {
                        // dotValue is how many characters go over the limit. Example: num=2, field
                        // "3.14", typing "5" at the end gives 2 + 1 - 2 = 1, so the source is cut
                        // to zero characters and the key is rejected.
                        int dotValue = splits[1].length() + (end - start) - num;
                        if (dotValue > 0) {
                            return source.subSequence(start, Math.max(start, end - dotValue));
                        }
                    }
                }

                return null;
            }
        }});
    }

    //收起软键盘
    public static void closeKeyWord(Activity activity) {

        // peekDecorView returns null when the window has no decor view yet, and in that case the
        // method does nothing.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns the row view for an adapter position. A null position returns null.
     */
    public static View getViewByPosition(Integer position, ListView mListView) {
        if (position == null) {
            return null;
        }
        int firstListItemPosition = mListView.getFirstVisiblePosition();
        int lastListItemPosition = firstListItemPosition
                + mListView.getChildCount() - 1;
        //这个firstListItemPosition和lastListItemPosition表示的是可显示的Item的下标，后期即使做了滚动
        //处理，这两个数值也只是变化了，可显示的item的个数总不会变(当然这是在没有更改Item布局的情况下)。
        if (position < firstListItemPosition || position > lastListItemPosition) {
            // For a row that is not on screen, the adapter builds a new, detached view. Changes
            // made to it do not appear in the list.
            return mListView.getAdapter().getView(position, null, mListView);
        } else {
            // For a visible row the child index is relative to the first visible row. Example:
            // first visible 10 with 5 children covers 10 to 14, and position 12 maps to child 2.
            int childIndex = position - firstListItemPosition;
            return mListView.getChildAt(childIndex);
        }
    }
    /***
     * 在TextView的前面图片控件
     */
    public static void setImg(TextView t1, Drawable drawableLeft, Drawable drawableTop, Drawable drawableRight, Drawable drawableBottom) {
        // Uses each drawable's intrinsic size as its bounds. A null argument leaves that side
        // without a drawable.
        t1.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }


    /**
     * 把url转换为Bitmap对象
     * @param url
     * @return
     */
    public static Bitmap getBitmap(String url){
        // Downloads and decodes an image synchronously. It must run off the main thread, where
        // Android blocks network calls. Any failure, including a URL that is not http or https and
        // so fails the cast, is printed and returns null.
        Bitmap bm = null;
        try {
            URL iconUrl = new URL(url);
            URLConnection conn = iconUrl.openConnection();
            HttpURLConnection http = (HttpURLConnection) conn;

            // Reading the content length connects implicitly. The value is -1 when the server
            // sends no length, and then a buffer of default size is used.
            int length = http.getContentLength();

            conn.connect();
            // 获得图像的字符流
            InputStream is = conn.getInputStream();
            // When the length is known, the buffer is sized to hold the whole body.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close(); // 关闭流
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Bitmap转Byte[]
     * @param bitmap
     * @param needRecycle 是否需要回收
     * @return
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        // Encodes bitmap as PNG into memory and returns the bytes.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens only after compress has read the pixels. After this the caller
            // must not draw or reuse the bitmap.
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将Bitmap转换成base64字符串形式
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        // Encodes as JPEG at quality 100 and returns Base64 text behind a fixed prefix string. A
        // null bitmap leaves result null, so the return value is that prefix followed by the text
        // "null".
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG drops the alpha channel, so transparent areas do not keep their
                // transparency.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The same fixed prefix is added in fileToBase64, so both produce strings of the same
        // shape.
        return "data:image/jpese64," + result;
    }

    /**
     * Decodes Base64 text and then the image bytes. decodeByteArray returns null when the bytes
     * are not an image format Android can read.
     */
    public static Bitmap base64ToBitmap(String base64) {
        byte[] bitmapBytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
    }


    /**
     * 将图片转换成Base64编码的字符串
     *
     * @param file
     * @return base64编码的字符串
     */
    public static String fileToBase64(File file) {
        // Reads the whole file and Base64-encodes its raw bytes without decoding or re-encoding
        // the image. A missing file leaves base64 null, so the return value ends in "null".
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // For a FileInputStream, available() gives the remaining file size, so one read fills
            // the array.
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The result carries the same prefix as bitmapToBase64.
        return "data:image/jpese64," + base64;
    }

    /**
     * Same download-and-decode steps as getBitmap: it blocks, must not run on the main thread, and
     * returns null on any failure.
     */
    public static Bitmap getHttpBitmap(String url){

        Bitmap bitmap = null;

        try {
            //创建一个url对象

            URL pictureUrl = new URL(url);

            //打开url连接

            URLConnection conn = pictureUrl.openConnection();

            HttpURLConnection http = (HttpURLConnection) conn;

            int length = http.getContentLength();

            //建立链接

            conn.connect();

            //打开输入流

            InputStream is = conn.getInputStream();

            //创建一个bis对象

            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);

            //获取网络输入流生成图片

            bitmap = BitmapFactory.decodeStream(bis);

            //关闭输入流

            bis.close();

            is.close();

        } catch (Exception e) {

            e.printStackTrace();

        }

        return bitmap;

    }

    /**
     * Renders view into a PNG on external storage and asks the media scanner to index it. The
     * caller's progress dialog stays up while this runs and is dismissed in the finally block,
     * even when the write fails.
     */
    public static void saveBitmap(BaseActivity mContext, View view){

        if (!mContext.getProgressDialog(mContext).isShowing())
            mContext.getProgressDialog(mContext).show();

        //用当前时间为保存的图片取名
        String fileName =  "lbshare" + System.currentTimeMillis()+ ".png";

        // The bitmap takes the view's current size, so the view must already be laid out. A width
        // or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        view.draw(canvas);//获得图片的bitmap

        /*
        对路径进行操作
         */
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/lianba",fileName);
        // Creates the app folder under external storage if it is missing. The timestamped name
        // makes clashes unlikely, and an existing file with that name is deleted first.
        file.getParentFile().mkdirs();
        if(file.exists())
            file.delete();

        FileOutputStream outStream = null;
        try {

            outStream = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);

            outStream.flush();

            outStream.close();

            // The toast shows the absolute path so the user can find the saved image.
            UIHelper.toastMessage(mContext,"保存成功，二维码已保存在" + file.getAbsolutePath());

            //最后通知图库更新
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            mContext.getProgressDialog(mContext).dismiss();
        }

    }

    /**
     * Adds a watcher to each field that keeps the typed number tidy: a lone dot becomes "0.", a
     * leading zero before a digit is dropped, and values of 100 or more lose their third
     * character. The setText calls inside afterTextChanged run the watcher again on the adjusted
     * text, which then passes through the checks once more.
     */
    public static void setText(final EditText...editTexts) {
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The cursor is placed after "0." so that typing continues in the decimals.
                    if (".".equals(editable.toString())) {
                        editText.setText("0.");
                        editText.setSelection(2);
                    } else if (editable.toString().length() == 2 && "0".equals(editable.toString().substring(0, 1)) && !".".equals(editable.toString().substring(1, 2))) {
                        // Two characters starting with 0 and not followed by a dot: "05" becomes
                        // "5", with the cursor after it.
                        editText.setText(editable.toString().substring(1, 2));
                        editText.setSelection(1);
                    } else {
                        try {
                            double aDouble = Double.parseDouble(MyStringUtil.isEmptyTo0(editable.toString()));
                            // Example: with "99" in the field, typing another 9 gives "999", and
                            // deleting index 2 brings it back to "99". "150.5" becomes "15.5".
                            // Text that cannot be parsed is ignored by the empty catch.
                            if (aDouble >= 100) {
                                editable.delete(2, 3);
                                editText.setText(editable.toString());
                                editText.setSelection(editable.toString().length());
                            }
                        } catch (Exception e) {
                        }
                    }


                }
            });
        }
    }

    /**
     * 打开系统权限设置
     *
     */
    public static void ApplicationInfo(Activity activity){
        // Opens the system screen for this app so that the user can grant permissions there.
        // FLAG_ACTIVITY_NEW_TASK is added to the intent.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later use the application-details settings action with a package: URI naming
        // this app.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            // Older releases are reached through the settings app's installed-app-details
            // component, with the package passed as an extra.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        activity.startActivity(intent);
    }

    /**
     * Tip dialog with no second message and the layout's default button texts. listener is
     * attached to the confirm button, and cancel simply dismisses.
     */
    public static AlertDialog showTipDialog(Activity context,boolean hideCancel, String msg, View.OnClickListener listener) {
        return UIHelper.creatDialog(context, hideCancel,null,msg,"",null,null, null, listener);
    }
    public static AlertDialog showTipDialog(Activity context,boolean hideCancel,String title, String msg, View.OnClickListener listener) {
        return UIHelper.creatDialog(context, hideCancel,title,msg,"",null,null, null, listener);
    }
    /**
     * Same as showTipDialog but built by creatDialog2, so the message is left-aligned.
     */
    public static AlertDialog showTipLeftDialog(Activity context,boolean hideCancel, String msg, View.OnClickListener listener) {
        return UIHelper.creatDialog2(context, hideCancel,null,msg,"",null,null, null, listener);
    }
    public static AlertDialog showTipLeftDialog(Activity context,boolean hideCancel,String title, String msg, View.OnClickListener listener) {
        return UIHelper.creatDialog2(context, hideCancel,title,msg,"",null,null, null, listener);
    }

    /**
     * Builds the tip dialog. The title "hidden" sets the text and then hides the title view. msg
     * is rendered as HTML. Null or empty texts keep the layout's defaults. A caller's listener
     * replaces the dismiss fallback, so it must dismiss the dialog itself.
     */
    public static AlertDialog creatDialog(Activity context, boolean hideCancel, String title, String msg, String msg2,String cancl,String sure,View.OnClickListener click1, View.OnClickListener click2) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .create();
        TextView title_tv=view.findViewById(R.id.tv_update_title);
        TextView msg_tv=view.findViewById(R.id.tv_update_content);
        TextView msg2_tv=view.findViewById(R.id.tv_update_content2);
        TextView cacnle_tv=view.findViewById(R.id.btn_update_cancel);
        TextView sure_tv=view.findViewById(R.id.btn_update_sure);
        View mView = view.findViewById(R.id.line);
        if(!MyStringUtil.isEmpty(msg2)){
            showViews(msg2_tv);
            msg2_tv.setText(msg2);
        }
        if(!MyStringUtil.isEmpty(title)){
            title_tv.setText(title);
            // The title text is still set first, but the view is then removed from the layout.
            if(title.equals("hidden")){
                hideViews(title_tv);
            }
        }
        if(!MyStringUtil.isEmpty(cancl)){
            cacnle_tv.setText(cancl);
        }
        if(!MyStringUtil.isEmpty(sure)){
            sure_tv.setText(sure);
        }
        if(!MyStringUtil.isEmpty(msg)) {
            // Html.fromHtml parses tags in msg, so plain text containing < or & may not show
            // exactly as written.
            msg_tv.setText(Html.fromHtml(msg));
        }
        // The divider is hidden along with the cancel button so that no stray line remains next to
        // the confirm button.
        if(hideCancel){
            hideViews(cacnle_tv,mView);
        }
        // The default listener closes the dialog, so a button is never left with no action.
        if(click1==null){
            cacnle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }else{
            cacnle_tv.setOnClickListener(click1);
        }
        if(click2==null){
            sure_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }else{
            sure_tv.setOnClickListener(click2);
        }



        // show() comes before setContentView. AlertDialog fills its window with its own layout
        // when it is first shown, and setting the view afterwards replaces that layout with this
        // one.
        dialog.show();
        Window window = dialog.getWindow();//定义窗体对象
        // Installs the inflated view, and the transparent background lets the layout's own rounded
        // shape show through.
        window.setContentView(view);//设置窗体的view对象
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Identical to creatDialog except that the main message is left-aligned.
     */
    public static AlertDialog creatDialog2(Activity context, boolean hideCancel, String title, String msg, String msg2,String cancl,String sure,View.OnClickListener click1, View.OnClickListener click2) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .create();
        TextView title_tv=view.findViewById(R.id.tv_update_title);
        TextView msg_tv=view.findViewById(R.id.tv_update_content);
        // Gravity is set before any text is applied, so multi-line messages are aligned to the
        // left.
        msg_tv.setGravity(Gravity.LEFT);
        TextView msg2_tv=view.findViewById(R.id.tv_update_content2);
        TextView cacnle_tv=view.findViewById(R.id.btn_update_cancel);
        TextView sure_tv=view.findViewById(R.id.btn_update_sure);
        View mView = view.findViewById(R.id.line);
        if(!MyStringUtil.isEmpty(msg2)){
            showViews(msg2_tv);
            msg2_tv.setText(msg2);
        }
        if(!MyStringUtil.isEmpty(title)){
            title_tv.setText(title);
            if(title.equals("hidden")){
                hideViews(title_tv);
            }
        }
        if(!MyStringUtil.isEmpty(cancl)){
            cacnle_tv.setText(cancl);
        }
        if(!MyStringUtil.isEmpty(sure)){
            sure_tv.setText(sure);
        }
        if(!MyStringUtil.isEmpty(msg)) {
            msg_tv.setText(Html.fromHtml(msg));
        }
        if(hideCancel){
            hideViews(cacnle_tv,mView);
        }
        if(click1==null){
            cacnle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }else{
            cacnle_tv.setOnClickListener(click1);
        }
        if(click2==null){
            sure_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }else{
            sure_tv.setOnClickListener(click2);
        }



        dialog.show();
        Window window = dialog.getWindow();//定义窗体对象
        window.setContentView(view);//设置窗体的view对象
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * 根据TelephonyManager获取运营商名字
     * @param iTelephony TelephonyManager
     */
    public static String getProvidersName(TelephonyManager iTelephony) {
        // getSimOperator returns the SIM's operator code. A code starting with one of the listed
        // prefixes maps to one of three fixed display names. A null code gives "", and any other
        // code gives null.
        String IMSI = iTelephony.getSimOperator();
        if(IMSI==null){
            return "";
        }
        String ProvidersName = null;
        // startsWith is used, so codes longer than five characters still match their prefix.
        if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {
            ProvidersName ="中国移动";
        } else if (IMSI.startsWith("46001") || IMSI.startsWith("46006")) {
            ProvidersName ="中国联通";
        } else if (IMSI.startsWith("46003") || IMSI.startsWith("46005") || IMSI.startsWith("46011")) {
            ProvidersName ="中国电信";
        }

        // May be null, so callers must handle a missing name separately from the empty string.
        return ProvidersName;
    }

    /**
     * 设置View宽高
     * @param view
     * @param widthRatio
     * @param heightRatio
     */
    public static void setBiliLayoutParams(View view, int widthRatio, int heightRatio){
        // Makes the view fill its parent's width and sets its height in proportion to its current
        // width. The view must have LinearLayout.LayoutParams, or the cast throws.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Float arithmetic and then truncation: widthRatio 9, heightRatio 16 and width 1080 give
        // 9/16*1080 = 607.5, so the height is 607. Before layout, getWidth() is 0, which gives a
        // height of 0.
        params.height = (int) (1f * widthRatio / heightRatio * view.getWidth());

        view.setLayoutParams(params);

    }

    /**
     * Sets up the update library from server version data and starts it. The listener callbacks
     * are empty, so progress and errors are handled only by the library's own UI.
     */
    public static void update(VersionBean bean){
        UpdateConfig config=new UpdateConfig();
        config.setCheckWifi(true);//是否检查WIFI环境
        // When isEnabled is "1", the update is forced and the download dialog is not always shown.
        // Any other value gives an optional update with the dialog always shown. isEnabled must
        // not be null.
        config.setAlwaysShowDownLoadDialog(bean.getIsEnabled().equals("1")?false:true);
        // The same "1" test as the line above drives both settings, so they always take opposite
        // values.
        config.setForce(bean.getIsEnabled().equals("1")?true:false);//强制更新
        config.setNeedCheckMd5(true);
        config.setNotifyImgRes(R.mipmap.ic_launcher);
        UiConfig uiConfig = new UiConfig();
                uiConfig.setUiType("CUSTOM");
                uiConfig.setCustomLayoutId(R.layout.dialog_update);
                UpdateAppUtils
                        .getInstance()

                        .apkUrl(bean.getVersionUrl())
                        .updateTitle("版本号："+bean.getVersionNumStr())
                        .updateContent(bean.getVersionDesc())
                        .uiConfig(uiConfig)
                        .updateConfig(config)
                        .setUpdateDownloadListener(new UpdateDownloadListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onDownload(int progress) {

                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        })
                        .update();


    }

    /**
     * Bottom sheet for placing an order. The game and server fields open typeXuanze pickers with
     * fixed lists. Confirm closes this sheet and opens the order creation screen.
     */
    public static Dialog xiadan(Activity activity){
        View view= LayoutInflater.from(activity).inflate(R.layout.dialog_xiadan,null);
        Dialog dialog=getDialog(activity, view, Gravity.BOTTOM);
        TextView confirm_tv=view.findViewById(R.id.confirm_tv);
        View cancle_tv=view.findViewById(R.id.cancle_tv);
        TextView youxi_tv=view.findViewById(R.id.youxi_tv);
        TextView qufu_tv=view.findViewById(R.id.qufu_tv);
        youxi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> arrayList=new ArrayList<>();
                arrayList.add("王者荣耀");
                arrayList.add("英雄联盟");
                arrayList.add("LOL手游");
                arrayList.add("和平精英");
                arrayList.add("绝地求生");
                arrayList.add("永劫无间");
                arrayList.add("APEX英雄");
                arrayList.add("穿越火线");

                typeXuanze(activity,"当前段位",arrayList,null);
            }
        });
        qufu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> arrayList=new ArrayList<>();
                arrayList.add("微信区");
                arrayList.add("QQ区");
                ArrayList<String> arrayList2=new ArrayList<>();
                // Builds "1区" through "99区", which is 99 entries, for the second wheel next to the
                // two platform options.
                for (int i = 1; i < 100; i++) {
                    arrayList2.add(i+"区");
                }
                typeXuanze(activity,"区服",arrayList,arrayList2);
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before launching so that the sheet does not stay behind the new
                // activity.
                dialog.dismiss();
                startActivity(activity,CreatOrderActivity.class);
            }
        });

        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        Window window = dialog.getWindow();//定义窗体对象
        window.setContentView(view);//设置窗体的view对象
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * 选择拍照
     * @param activity
     */
    public static Dialog showPhotoDialog(Activity activity, View.OnClickListener camera,View.OnClickListener PhotoAlbum){
        // Centred chooser with camera and album buttons. Those two buttons run only the caller's
        // listeners, so the caller must dismiss. Cancel dismisses.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_take_photo, null);
        Dialog dialog=getDialog(activity, inflate, Gravity.CENTER);
        TextView tvPhotograph = inflate.findViewById(R.id.tv_avatar_photograph);
        TextView tvPhoto = inflate.findViewById(R.id.tv_avatar_photo);
        TextView tvCancel = inflate.findViewById(R.id.tv_avatar_cancel);

        tvPhotograph.setOnClickListener(camera);
        tvPhoto.setOnClickListener(PhotoAlbum);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();//定义窗体对象
        window.setContentView(inflate);//设置窗体的view对象
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;

    }

    //弹窗确定
    public static Dialog confirmDialog(Activity activity,String messageStr,View.OnClickListener confirm){
        // Confirm-only version: the cancel button is hidden and the confirm text is fixed.
        return confirmDialog(activity,true,messageStr,"","确定",confirm,null);
    }
    //弹窗确定-取消
    public static Dialog confirmDialog(Activity activity,boolean hideCancle,String messageStr,View.OnClickListener confirm){
        // Confirm and cancel version with fixed button texts. hideCancle decides whether the
        // cancel button appears.
        return confirmDialog(activity,hideCancle,messageStr,"取消","确定",confirm,null);
    }
    //弹窗确定-取消
    public static Dialog confirmDialog(Activity activity,boolean hideCancle,String messageStr,String caclestr,String confirmstr,View.OnClickListener confirm,View.OnClickListener cancle){
        // Centred confirm dialog built on getDialog. Empty button texts keep the layout defaults.
        // Any listener supplied replaces the dismiss fallback for its button, so the caller must
        // dismiss in that case.
        View view= LayoutInflater.from(activity).inflate(R.layout.dialog_confirm,null);
        Dialog dialog=getDialog(activity, view, Gravity.CENTER);
        ImageView cancle_iv=view.findViewById(R.id.cancle_iv);
        TextView msg_tv=view.findViewById(R.id.msg_tv);
        TextView confirm_tv=view.findViewById(R.id.confirm_tv);
        TextView cancle_tv=view.findViewById(R.id.cancle_tv);
        if(MyStringUtil.isNotEmpty(confirmstr)){
            confirm_tv.setText(confirmstr);
        }
        if(MyStringUtil.isNotEmpty(caclestr)){
            cancle_tv.setText(caclestr);
        }
        msg_tv.setText(messageStr);
        // With no confirm listener, confirm only closes the dialog.
        if(confirm!=null){
            confirm_tv.setOnClickListener(confirm);
        }else{
            confirm_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        // Visibility is set in both branches, so the result does not depend on the layout's
        // default state.
        if(hideCancle){
            hideViews(cancle_tv);
        }else{
            showViews(cancle_tv);
        }
        if(cancle!=null){
            cancle_tv.setOnClickListener(cancle);
        }else{
            cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        // The close icon always dismisses, whatever listeners were passed.
        cancle_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();//定义窗体对象
        window.setContentView(view);//设置窗体的view对象
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }
    //图片展示
    public static Dialog showImaDialog(Activity activity,String url){
        // Centred dialog that shows an image loaded from url with Glide. The load runs
        // asynchronously, so the image may appear after the dialog is already shown.
        View view= LayoutInflater.from(activity).inflate(R.layout.dialog_showimg,null);
        Dialog dialog=getDialog(activity, view, Gravity.CENTER);
        ImageView cancle_iv=view.findViewById(R.id.cancle_iv);
        ImageView img_iv=view.findViewById(R.id.img_iv);
        // Glide ties the request to activity and cancels it when that activity is destroyed.
        Glide.with(activity).load(url).into(img_iv);

        cancle_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Tapping the image opens the coupon screen without dismissing this dialog.
        img_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(activity, YouhuijuanActivity.class);
            }
        });
        dialog.show();
        Window window = dialog.getWindow();//定义窗体对象
        window.setContentView(view);//设置窗体的view对象
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }
    //二级联动
    public static Dialog typeXuanze(Activity activity, String title, ArrayList<String> arrayList, ArrayList<String> arrayList2){
        // Bottom sheet with one or two wheels. When arrayList2 is null the second wheel is hidden.
        // Every button only dismisses, and no selection is returned to the caller.
        View view= LayoutInflater.from(activity).inflate(R.layout.dialog_type_xuanze,null);
        Dialog dialog=getDialog(activity, view, Gravity.BOTTOM);
        TextView confirm_tv=view.findViewById(R.id.confirm_tv);
        TextView title_tv=view.findViewById(R.id.title_tv);
        View cancle_tv=view.findViewById(R.id.cancle_tv);
        View cancle_tv2=view.findViewById(R.id.cancle_tv2);
        DatePickerView first_picker=view.findViewById(R.id.first_picker);
        DatePickerView second_picker=view.findViewById(R.id.second_picker);
        // The hidden wheel still receives initPicker below, and since it has no data set here,
        // only the style is applied.
        if(arrayList2==null){
            hideViews(second_picker);
        }else{
            second_picker.setData(arrayList2);
        }
        first_picker.setData(arrayList);

        title_tv.setText(title);

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancle_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Styling is applied after setData, for both wheels, in a single call.
        initPicker(first_picker,second_picker);
        dialog.show();
        Window window = dialog.getWindow();//定义窗体对象
        window.setContentView(view);//设置窗体的view对象
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }
    //二级联动
    public static Dialog renzhengXuanze(Activity activity, ArrayList<String> arrayList, ArrayList<String> arrayList2){
        // Two-wheel bottom sheet with left and right tabs that switch which one is highlighted.
        // Confirm and close only dismiss.
        View view= LayoutInflater.from(activity).inflate(R.layout.dialog_renzheng_xuanze,null);
        Dialog dialog=getDialog(activity, view, Gravity.BOTTOM);
        TextView confirm_tv=view.findViewById(R.id.confirm_tv);
        View cancle_tv2=view.findViewById(R.id.cancle_tv2);

        View left_ll=view.findViewById(R.id.left_ll);
        View right_ll=view.findViewById(R.id.right_ll);
        TextView left_tips_tv=view.findViewById(R.id.left_tips_tv);
        TextView left_tv=view.findViewById(R.id.left_tv);
        TextView right_tips_tv=view.findViewById(R.id.right_tips_tv);
        TextView right_tv=view.findViewById(R.id.right_tv);

        DatePickerView first_picker=view.findViewById(R.id.first_picker);
        DatePickerView second_picker=view.findViewById(R.id.second_picker);
        if(arrayList2==null){
            hideViews(second_picker);
        }else{
            second_picker.setData(arrayList2);
        }
        first_picker.setData(arrayList);

        // These wheels get a red accent directly instead of going through initPicker, so they look
        // different from the other pickers.
        first_picker.setIsLoop(false);
        first_picker.setColors(0xffe6e6e6, 0xfff96857);
        second_picker.setIsLoop(false);
        second_picker.setColors(0xffe6e6e6, 0xfff96857);


        // Selecting the left tab gives it the red background and white text and resets the right
        // tab to dark text on no background. The right listener does the mirror image.
        left_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                left_ll.setBackground(ContextCompat.getDrawable(activity,R.drawable.lefe_red_color));
                right_ll.setBackground(null);
                left_tips_tv.setTextColor(0xffffffff);
                left_tv.setTextColor(0xffffffff);
                right_tips_tv.setTextColor(0xff333333);
                right_tv.setTextColor(0xff999999);
            }
        });

        right_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                right_ll.setBackground(ContextCompat.getDrawable(activity,R.drawable.right_red_color));
                left_ll.setBackground(null);
                right_tips_tv.setTextColor(0xffffffff);
                right_tv.setTextColor(0xffffffff);
                left_tips_tv.setTextColor(0xff333333);
                left_tv.setTextColor(0xff999999);
            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        cancle_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        Window window = dialog.getWindow();//定义窗体对象
        window.setContentView(view);//设置窗体的view对象
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * Shared base for the picker dialogs. The back key cancels but touches outside do not. The
     * window is placed at gravity and made as wide as the screen.
     */
    public static Dialog getDialog(Activity activity, View view, int gravity){
        Dialog dialog=new Dialog(activity, R.style.DateTimePickerDialog);
        dialog.setCancelable(true);//可用返回键取消
        dialog.setCanceledOnTouchOutside(false);//点击外部不消失
        // requestWindowFeature must come before setContentView; Android rejects window features
        // once content has been added.
        dialog.requestWindowFeature(1);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width comes from the display metrics, which removes the default side margins of the
        // dialog theme.
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        return dialog;
    }
    /**
     * Gives each wheel the common look: no wrap-around scrolling and the shared pair of colours.
     */
    public static void initPicker(DatePickerView... datePickerViews){

        for (DatePickerView datePickerView : datePickerViews) {
            datePickerView.setIsLoop(false);
            datePickerView.setColors(0xffe6e6e6, 0xff333333);
        }

    }

    /**
     * Date picker limited to 1920 through today. Confirm passes year-MM-dd from the three wheels
     * to myListener and dismisses. The month and day lists are rebuilt whenever the year or month
     * changes.
     */
    public static Dialog timeDialog(Activity activity,MyListener myListener){
        View view= LayoutInflater.from(activity).inflate(R.layout.dialog_time,null);
        Dialog dialog=getDialog(activity, view, Gravity.BOTTOM);
        TextView confirm_tv=view.findViewById(R.id.confirm_tv);
        View cancle_tv =view.findViewById(R.id.cancle_tv);
        View cancle_tv2=view.findViewById(R.id.cancle_tv2);
        DatePickerView first_picker=view.findViewById(R.id.first_picker);
        DatePickerView second_picker=view.findViewById(R.id.second_picker);
        DatePickerView third_picker=view.findViewById(R.id.third_picker);

        ArrayList<String> arrayList=new ArrayList<>();
        ArrayList<String> arrayList2=new ArrayList<>();
        ArrayList<String> arrayList3=new ArrayList<>();
        // Years run from 1920 up to the current year inclusive, so the last entry is always this
        // year.
        for (int i = 1920; i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
            arrayList.add(i+"");
        }
        // Calendar.MONTH is zero-based, so +1 gives months 01 up to the current month. Numbers
        // below 10 are padded to two digits.
        for (int i = 1; i <= Calendar.getInstance().get(Calendar.MONTH)+1; i++) {
            arrayList2.add((i<10?"0":"")+i);
        }
        for (int i = 1; i <= Calendar.getInstance().get(Calendar.DAY_OF_MONTH); i++) {
            arrayList3.add((i<10?"0":"")+i);
        }


        initPicker(first_picker,second_picker,third_picker);
        first_picker.setData(arrayList);
        // Each wheel is preselected on its last entry, so the dialog opens on today's year, month
        // and day.
        first_picker.setSelected(arrayList.get(arrayList.size()-1));
        second_picker.setData(arrayList2);
        second_picker.setSelected(arrayList2.get(arrayList2.size()-1));
        third_picker.setData(arrayList3);
        third_picker.setSelected(arrayList3.get(arrayList3.size()-1));

        first_picker.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text, int position) {

                // The month position is saved before the month list is replaced, so the choice can
                // be kept where possible.
                int selectItemPosition = second_picker.getSelectItemPosition();
                // The last year is the current year, so months are cut back to those that have
                // begun.
                if(position==arrayList.size()-1){
                    ArrayList<String> arrayList2=new ArrayList<>();
                    for (int i = 1; i <= Calendar.getInstance().get(Calendar.MONTH)+1; i++) {
                        arrayList2.add((i<10?"0":"")+i);
                    }
                    second_picker.setData(arrayList2);
                    // If the saved month lies beyond the allowed months, the last allowed index,
                    // which is the zero-based current month, is selected. Example: month index 4
                    // allows 01 to 05, so a saved index 10 becomes 4.
                    if(selectItemPosition>=Calendar.getInstance().get(Calendar.MONTH)+1){
                        second_picker.setSelected(Calendar.getInstance().get(Calendar.MONTH));
                    }else{

                        second_picker.setSelected(selectItemPosition);
                    }

                }else{
                    // Past years always show all twelve months, and the saved position is always
                    // valid for that list.
                    ArrayList<String> arrayList2=new ArrayList<>();
                    for (int i = 1; i <= 12; i++) {
                        arrayList2.add((i<10?"0":"")+i);
                    }
                    second_picker.setData(arrayList2);
                    second_picker.setSelected(selectItemPosition);
                }


                int selectItemPosition2 = third_picker.getSelectItemPosition();
                ArrayList<String> arrayList3=new ArrayList<>();

                // For the current year and month, days stop at today. Otherwise the day list is
                // the full length of the chosen month.
                if(Integer.parseInt(first_picker.getSelectItem())==Calendar.getInstance().get(Calendar.YEAR)
                        && Integer.parseInt(second_picker.getSelectItem())==Calendar.getInstance().get(Calendar.MONTH)+1){
                    for (int i = 1; i <= Calendar.getInstance().get(Calendar.DAY_OF_MONTH); i++) {
                        arrayList3.add((i<10?"0":"")+i);
                    }
                    third_picker.setData(arrayList3);
                }
                else {
                    for (int i = 1; i <=getDaysByYearMonth(Integer.parseInt(first_picker.getSelectItem()),Integer.parseInt(second_picker.getSelectItem())) ; i++) {
                        arrayList3.add((i<10?"0":"")+i);
                    }
                    third_picker.setData(arrayList3);
                }
                // The saved day is clamped to the new list. For example, moving from the 31st to a
                // 30-day month selects day 30.
                if(selectItemPosition2>arrayList3.size()-1){

                    third_picker.setSelected(arrayList3.size()-1);
                }else{
                    third_picker.setSelected(selectItemPosition2);
                }

            }

            @Override
            public void onSelect(String text) {

            }
        });

        second_picker.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text, int position) {
                // Rebuilds the day list for the month just chosen, using text from the callback as
                // the month number.
                int selectItemPosition2 = third_picker.getSelectItemPosition();
                ArrayList<String> arrayList3=new ArrayList<>();
                if(Integer.parseInt(first_picker.getSelectItem())==Calendar.getInstance().get(Calendar.YEAR)
                        && Integer.parseInt(second_picker.getSelectItem())==Calendar.getInstance().get(Calendar.MONTH)+1){
                    for (int i = 1; i <= Calendar.getInstance().get(Calendar.DAY_OF_MONTH); i++) {
                        arrayList3.add((i<10?"0":"")+i);
                    }
                    third_picker.setData(arrayList3);
                }else{
                    // Example: February in a leap year gives 29 entries, so a previously chosen
                    // 31st is clamped to 29.
                    for (int i = 1; i <=getDaysByYearMonth(Integer.parseInt(first_picker.getSelectItem()),Integer.parseInt(text)) ; i++) {
                        arrayList3.add((i<10?"0":"")+i);
                    }
                    third_picker.setData(arrayList3);
                }
                if(selectItemPosition2>arrayList3.size()-1){

                    third_picker.setSelected(arrayList3.size()-1);
                }else{
                    third_picker.setSelected(selectItemPosition2);
                }

            }

            @Override
            public void onSelect(String text) {

            }
        });


        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The years have four digits and months and days are zero-padded, so the result
                // always has the shape year-MM-dd.
                myListener.getString(first_picker.getSelectItem()+"-"+second_picker.getSelectItem()+"-"+third_picker.getSelectItem());
                dialog.dismiss();
            }
        });

        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        cancle_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        Window window = dialog.getWindow();//定义窗体对象
        window.setContentView(view);//设置窗体的view对象
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * 获取指定年月的天数
     * @param year
     * @param month
     * @return
     */
    public static int getDaysByYearMonth(int year, int month) {
        // Starts from the current calendar, moves it to the first day of the given month, and
        // rolls back one day. month is one-based.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        // roll changes only the date field and wraps inside the month, so going back one day from
        // the 1st lands on the month's last day without changing the month.
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 读取assets中的文件
     * @param context
     * @return
     */
    public static String loadJSONFromAsset(Context context) {
        // Reads the bundled city JSON asset into a String as UTF-8, or returns null if reading
        // fails.
        String json = null;
        try {
            InputStream is = context.getAssets().open("BRCity.json");
            // For an asset stream, available() is taken as the whole size, and one read fills the
            // buffer.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }




    /**
     * Opens the customer-support chat. This is the only instance method, so it is reached through
     * getUIhelper(). The logged-in user in MyApp must not be null, because the visitor details are
     * read from it.
     */
    public void toKefuActivity(Activity activity) {

        Bundle bundle = new Bundle();



        //绑定指定客服
        ChatClient.getInstance().chatManager().getConversation(Preferences.getInstance().getCustomerAccount());
        AgoraMessage.newAgoraMessage().setCurrentChatUsername(Preferences.getInstance().getCustomerAccount());
        // The target activity, service number, agent and visitor name and phone are all set
        // through IntentBuilder before build() creates the launch intent.
        IntentBuilder builder = new IntentBuilder(activity).setTargetClass(ChatActivity.class)
                .setServiceIMNumber("23")
                .setScheduleAgent(ContentFactory.createAgentIdentityInfo("agent@support.example"))
                .setVisitorInfo(//设置访客的基本信息
                        ContentFactory.createVisitorInfo(null)
                                .name(MyApp.getInstance().user.getNickname())
                                .nickName(MyApp.getInstance().user.getNickname())
                                .phone(MyApp.getInstance().user.getMobile())
                )
                .setShowUserNick(true)
                .setBundle(bundle);

        activity.startActivity(builder.build());
    }

    /**
     * Opens the full-screen image viewer and passes the image address under the extra key imgUrl.
     */
    public static void showbigIma(Context ctx,String imageUrl){
        Intent intent=new Intent(ctx, ShowBigImageActivity.class);
        intent.putExtra("imgUrl",imageUrl);
        ctx.startActivity(intent);
    }
}
