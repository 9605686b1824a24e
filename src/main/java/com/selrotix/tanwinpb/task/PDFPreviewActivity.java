/*
 * The activity reads the "url" extra and shows a hint rather than loading when the extra is empty
 * or the system is older than Lollipop. Otherwise load chains three steps: a download from
 * HttpManager, a disk write through DownLoadManager, and render, which turns the saved file into
 * one bitmap per page. The resulting list reaches showPages on the main thread, and any failure
 * reaches onError. showHint and showPages flip the hint and the scroll view, so only one of the
 * two is visible.
 */
package com.selrotix.tanwinpb.task;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.http.DownLoadManager;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Shows a PDF attachment (the "url" extra): downloads it, draws each page to the screen's width
 * and lists the pages one under another. When it cannot be loaded or drawn, says so instead.
 */
public class PDFPreviewActivity extends HttpActivity {

    private TextView hint;
    private ScrollView scrollView;
    private LinearLayout pages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    protected void initView() {
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        hint = (TextView) findViewById(R.id.hint);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        pages = (LinearLayout) findViewById(R.id.pages);
        titleLayout.setActivity(this);
        titleLayout.setTitle("文件预览");
        String url = getIntent().getStringExtra("url");
        // A null or empty extra shows the hint and no request is made.
        if (TextUtils.isEmpty(url)) {
            showHint("没有可预览的文件");
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            showHint("当前系统版本不支持预览PDF");
        } else {
            load(url);
        }
    }

    /**
     * Download, save and drawing all run on the IO thread; the drawn pages come back to the main
     * thread.
     */
    @SuppressWarnings("unchecked")
    private void load(String url) {
        showHint("正在加载…");
        // Read once here and captured as final, so every bitmap gets this width in pixels whatever
        // the page size.
        final int width = getResources().getDisplayMetrics().widthPixels;
        Observable<ResponseBody> file = HttpManager.getInstance().downloadFile(url);
        file.map(new Func1<ResponseBody, List<Bitmap>>() {
            @Override
            public List<Bitmap> call(ResponseBody body) {
                File pdf = DownLoadManager.writeResponseBodyToDisk(PDFPreviewActivity.this, body);
                // Turning a failed save into an exception sends it to the subscriber's onError
                // instead of passing null to render.
                if (pdf == null) {
                    throw new IllegalStateException("文件保存失败");
                }
                try {
                    return render(pdf, width);
                } catch (IOException | RuntimeException e) {
                    throw new IllegalStateException("文件不是可预览的PDF");
                } finally {
                    // The bitmaps are already in memory, so the downloaded file is removed whether
                    // drawing succeeds or not.
                    pdf.delete();
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<Bitmap>>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<Bitmap>>() {
                    @Override
                    public void onNext(List<Bitmap> bitmaps) {
                        showPages(bitmaps);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whether saving, drawing or downloading, shows this same
                        // text.
                        showHint("文件加载失败");
                    }
                }, this, this));
    }

    /**
     * Draws every page on white at the given width, keeping the page's proportions.
     */
    private static List<Bitmap> render(File pdf, int width) throws IOException {
        List<Bitmap> bitmaps = new ArrayList<>();
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = new PdfRenderer(descriptor);
        try {
            // PdfRenderer allows only one open page at a time, so each page is closed before the
            // next openPage.
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Keeps the page's aspect ratio: with width 1080 and a 595 by 842 page, 1080 * 842
                // / 595 = 1528 by integer division. Both max(1, …) calls guard against a zero page
                // width and a zero result.
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Areas the page itself leaves undrawn would otherwise stay transparent rather
                // than white.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                bitmaps.add(bitmap);
            }
        } finally {
            // The renderer is closed before the descriptor it reads from.
            renderer.close();
            descriptor.close();
        }
        return bitmaps;
    }

    private void showPages(List<Bitmap> bitmaps) {
        // A document with zero pages gets a hint rather than an empty scroll view.
        if (bitmaps.isEmpty()) {
            showHint("文件没有内容");
            return;
        }
        // Clears earlier pages so a second call does not append duplicates.
        pages.removeAllViews();
        for (Bitmap bitmap : bitmaps) {
            ImageView page = new ImageView(this);
            // With a match-parent width and a wrap-content height, this lets the view's height
            // follow the bitmap's proportions.
            page.setAdjustViewBounds(true);
            page.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Raw pixels, not dp, so the gap looks smaller on dense screens.
            params.bottomMargin = 8;
            pages.addView(page, params);
        }
        hint.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Used for the loading, empty and error states; it always hides the pages.
     */
    private void showHint(String text) {
        hint.setText(text);
        hint.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }
}
