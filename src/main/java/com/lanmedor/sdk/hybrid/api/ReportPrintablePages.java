/*
 * Turns a list of bitmaps into printable pages addressed by index. Index 0 is a header watermark,
 * indices 1 to n each show one bitmap, and index n+1 is a footer watermark when it is enabled.
 * Each getPrintableData call inflates a fresh report2 layout. Header and footer pages take their
 * containers from that layout later, when toView runs, while bitmap pages inflate their own
 * bitmap_item layout. Any other index yields null, and every page reports a height of 0.
 */
package com.lanmedor.sdk.hybrid.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmedor.sdk.hybrid.rahyab.R;

import java.util.ArrayList;

/**
 * Used for printing report pages: header water mark, one page per bitmap and an optional footer water mark.
 */
public class ReportPrintablePages implements PrintPageSource {
    private final WaterMarkLanguage waterMarkLanguage;
    /**
     * Stored as the reference passed in, not a copy, so later changes to the caller's list change
     * the page count and the content.
     */
    private final ArrayList<Bitmap> bitmaps;
    private final boolean footerEnabled;

    public ReportPrintablePages(Context context, WaterMarkLanguage waterMarkLanguage, boolean footerEnabled, ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        this.footerEnabled = footerEnabled;
        this.waterMarkLanguage = waterMarkLanguage;
    }

    @Override
    public PrintableData getPrintableData(Context context, int index) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated on every call, even when a bitmap page is returned and never uses it. The
        // header and footer views are looked up from this instance only when their toView runs.
        final View reportView = inflater.inflate(R.layout.report2, null, false);

        // With 3 bitmaps and the footer enabled, indices 0 to 4 map to the header, bitmaps 0 to 2
        // and the footer, and index 5 returns null.
        if (index == 0) {
            return new PrintableData() {
                @Override
                public View toView(Context context) {
                    LinearLayout headerContainer = reportView.findViewById(R.id.ll_header_container);
                    TextView headerWaterMark = reportView.findViewById(R.id.tv_header_water_mark);

                    // Only ENGLISH selects the English string. Any other value, null included,
                    // selects the fa string, and the footer makes the same choice.
                    headerWaterMark.setText(context.getResources().getString(waterMarkLanguage == WaterMarkLanguage.ENGLISH ? R.string.print_water_mark_en : R.string.print_water_mark_fa));

                    Log.d("ReportsPrint: index:", "" + index);
                    return headerContainer;
                }

                @Override
                public int getHeight() {
                    return 0;
                }
            };
        } else if (index <= bitmaps.size()) {
            return new PrintableData() {
                @Override
                public View toView(Context context) {
                    // The offset skips the header slot, so index 1 reads bitmaps.get(0) and index
                    // n reads the last bitmap.
                    Bitmap bitmap = bitmaps.get(index - 1);

                    Log.d("ReportsPrint: index:", "" + index);
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View view = null;
                    if (inflater != null) {
                        view = inflater.inflate(R.layout.bitmap_item, null, false);
                    }

                    ImageView bitmapView = view.findViewById(R.id.img_bitmap_view);
                    bitmapView.setImageBitmap(bitmap);

                    return view;
                }

                @Override
                public int getHeight() {
                    return 0;
                }
            };
        } else if (index == bitmaps.size() + 1 && footerEnabled) {
            return new PrintableData() {
                @Override
                public View toView(Context context) {
                    LinearLayout footerContainer = reportView.findViewById(R.id.ll_bottom_container);
                    TextView footerWaterMark = reportView.findViewById(R.id.tv_footer_water_mark);

                    footerWaterMark.setText(context.getResources().getString(waterMarkLanguage == WaterMarkLanguage.ENGLISH ? R.string.print_water_mark_en : R.string.print_water_mark_fa));

                    Log.d("ReportsPrint: index:", "" + index);

                    return footerContainer;
                }

                @Override
                public int getHeight() {
                    return 0;
                }
            };
        }
        // Reached for negative indices, for indices past the footer slot, and for n+1 when the
        // footer is disabled.
        return null;
    }
}
