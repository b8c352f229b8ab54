/*
 * Base of a list item's controller. It keeps the item's WidgetItem and answers the adapter:
 * getUIParameters and getViewCell supply new views, initCell runs once per new view, and
 * refreshCell runs on every bind. The manage helpers restyle a WidgetCommonCell's content
 * background, which that cell creates as a GradientDrawable.
 */
package com.obvizo.v2.core.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter;
import com.obvizo.recyclerindicator.GBRecyclerViewHolder;
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.common.utils.ui.UiUtilsKt;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;

public abstract class WidgetBaseIndicator {

    protected final WidgetItem widgetItem;

    public WidgetBaseIndicator(WidgetItem widgetItem) {
        this.widgetItem = widgetItem;
    }

    public Object getObjectData() {
        return widgetItem;
    }

    public void refreshCell(GBRecyclerViewHolder<?> viewHolder, GBBaseRecyclerAdapter<?> adapter, CommonListCellBaseUIParameters uiParameters, int itemPosition, int dataItemViewType) {
        // Resets visibility, since a recycled view may have been hidden for another item.
        viewHolder.getView().setVisibility(View.VISIBLE);
    }

    protected void manageBorders(WidgetCommonCell cell, CommonListCellBaseUIParameters uiParameters) {
        ((GradientDrawable) cell.getContent().getBackground()).setStroke(UiUtilsKt.getPx(1), uiParameters.mBorderColor);
    }

    protected void manageMargins(WidgetCommonCell cell, CommonListCellBaseUIParameters uiParameters) {
        // Applied as padding around the content, so a margin of 8 at density 2 gives 16 px on each
        // side.
        int margin = UiUtilsKt.getPx(uiParameters.mMargin);
        cell.setPadding(margin, margin, margin, margin);
    }

    protected void manageWidgetCorners(WidgetCommonCell cell, CommonListCellBaseUIParameters uiParameters) {
        int radius = 0;
        // mBackgroundShape must be set first; SHARP keeps 0, ROUNDED gets 8 dp and ROUND gets 24
        // dp corners rather than an oval.
        switch (uiParameters.mBackgroundShape.getType()) {
            case ROUNDED: radius = 8; break;
            case ROUND: radius = 24; break;
        }
        ((GradientDrawable) cell.getContent().getBackground()).setCornerRadius(UiUtilsKt.getPx(radius));
    }

    public abstract View getViewCell(Context context, ViewGroup parent);

    public abstract void initCell(GBRecyclerViewHolder<View> holder, CommonListCellBaseUIParameters parameters);

    public abstract CommonListCellBaseUIParameters getUIParameters(String sectionId);
}
