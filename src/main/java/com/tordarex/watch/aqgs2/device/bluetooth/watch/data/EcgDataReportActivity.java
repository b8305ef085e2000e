/*
 * Reads an ECG record and its detail data from the launching intent, builds a PDF report from the
 * filtered samples in a background observable, and shows that PDF in a WebView. onCreate binds the
 * views, sets up the WebView, reads the extras and only then decides whether to start the build.
 * The PDF path field is empty until the build task sets it. The load step on completion and the
 * share button both read that field. When only raw samples exist, a notice dialog is shown instead
 * of a report.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ralvidor.ble.entity.ECGData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.binding.ViewBinder;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.ECGDetailData;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.FileUtils;
import com.tordarex.watch.aqgs2.utils.PDFCreate;
import com.tordarex.watch.aqgs2.utils.SchedulersTransformer;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal2;
import com.demon.js_pdf.WebViewHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

public class EcgDataReportActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_right_float_btn)
    private NeumorphFloatingActionButton mTopRightFloatBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.ecg_report_webView)
    private WebView mWebView;

    /**
     * Empty until the task in createFile sets it to the report file under FileUtils.ECG_PATH. The
     * share button passes whatever it holds at click time.
     */
    private String mPath = "";
    private ECGDetailData mEcgDetailData;
    private ECGData mEcgData;
    private DialogNormal2 mInfoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_ecg_data_report);
        ViewBinder.bind(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();

        // Both extras must be non-null. Filtered values win over raw ones. If the filtered array
        // is empty and the raw array has, say, 500 samples, only the notice dialog appears. If
        // both arrays are empty, the screen stays blank.
        if (mEcgData != null && mEcgDetailData != null) {
            if (mEcgDetailData.getEcgFilterValues() != null && mEcgDetailData.getEcgFilterValues().length > 0) {
                // Boxes the int array into a List<Integer>, the form createFile and
                // PDFCreate.createPdf take.
                List<Integer> list = new ArrayList<Integer>();
                for (int i = 0; i < mEcgDetailData.getEcgFilterValues().length; i++) {
                    list.add(mEcgDetailData.getEcgFilterValues()[i]);
                }
                createFile(list, mEcgData);
            } else if (mEcgDetailData.getEcgValues() != null && mEcgDetailData.getEcgValues().length > 0) {
                showInfoDialog("", getString(R.string.no_ecg_detail_data));
            }
        }
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_ecg_data_report);
        mTopRightFloatBtn.setVisibility(View.VISIBLE);
        mTopRightFloatBtn.setImageResource(R.mipmap.ic_share);

        webViewSetting();
    }

    private void initData() {
        // A missing extra comes back as null, which the check in onCreate handles by building
        // nothing.
        mEcgData = (ECGData) getIntent().getSerializableExtra("ECGData");
        mEcgDetailData = (ECGDetailData) getIntent().getSerializableExtra("ECGDetailData");
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightFloatBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_float_btn:
                sharePdfByPhone(this, mPath);
                break;
        }
    }

    /**
     * The report is a local file that WebViewHelper loads into this view, with JavaScript and
     * file-URL access turned on here.
     */
    private void webViewSetting() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUserAgentString("User-Agent:Android");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.setBackgroundColor(Color.WHITE);
    }

    private void createFile(List<Integer> ecgFilterValue, ECGData ecgData) {

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {

                // Creates the whole directory chain before the PDF is written, so the write does
                // not fail on a first run.
                File file = new File(FileUtils.ECG_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The file name is fixed, so each new report overwrites the previous one.
                mPath = FileUtils.ECG_PATH + "ecg_report.pdf";
                PDFCreate.createPdf(mPath, mContext, ecgFilterValue, ecgData);
                // The emitter only completes and never emits items, so onNext never runs. The PDF
                // is loaded from onComplete.
                emitter.onComplete();
            }
        }).compose(SchedulersTransformer.applySchedulers()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object obj) {

            }

            // A failed build leaves the WebView unloaded and shows the error in a dialog.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showInfoDialog("", getString(R.string.load_fail));
            }

            @Override
            public void onComplete() {
                // Runs only after createPdf returned without throwing, so the file at mPath has
                // been written.
                WebViewHelper.WebViewLoadPDF(mWebView, mPath);
            }
        });

    }

    /**
     * Wraps the file in a content URI from FileProvider and grants read permission, so the app
     * picked in the chooser can open it. Any exception is printed and no chooser appears. This
     * includes a path that FileProvider rejects.
     */
    public static void sharePdfByPhone(Activity context, String pdfPath) {
        try {
            Intent intent = new Intent();
            Uri pdfUri = FileProvider.getUriForFile(context, "com.tordarex.watch.aqgs2.fileprovider", new File(pdfPath));
            int flag = Intent.FLAG_GRANT_READ_URI_PERMISSION;
            intent.addFlags(flag);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
            intent.setType("*/*");
            context.startActivity(Intent.createChooser(intent, "share"));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void showInfoDialog(String title, String content) {
        // Skips showing a dialog over an activity that is already closing.
        if (isFinishing()) {
            return;
        }
        // One dialog is built lazily and reused. Title, content and the dismissing sure listener
        // are reset on every call, so a later message replaces an earlier one.
        if (mInfoDialog == null) {
            mInfoDialog = DialogUtil.buildDialogNormal2(mContext, title, content);
            mInfoDialog.setCanceledOnTouchOutside(false);
        }
        mInfoDialog.setTitle(title);
        mInfoDialog.setContent(content);
        mInfoDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInfoDialog.dismiss();
            }
        });

        mInfoDialog.show();
    }

}
