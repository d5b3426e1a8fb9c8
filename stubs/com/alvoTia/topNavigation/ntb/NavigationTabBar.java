// Small working replacement for the vendored NavigationTabBar view (not served by any registry): a
// row of tabs, each showing its icon and title; a tap switches the bound ViewPager, and the shown
// page marks its tab (the model's colour behind the icon) and reaches the listener.
package com.alvoTia.topNavigation.ntb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class NavigationTabBar extends LinearLayout {
    public static class TabModel {
        final Drawable icon;
        final int color;
        final String title;

        public TabModel(Builder builder) {
            icon = builder.icon;
            color = builder.color;
            title = builder.title;
        }

        public static class Builder {
            final Drawable icon;
            final int color;
            public String title = "";

            public Builder(Drawable icon, int color) {
                this.icon = icon;
                this.color = color;
            }
        }
    }

    public interface OnTabChangeListener {
        /** A tab became the selected one. */
        void onTabSelected(TabModel model, int index);

        /** The selected tab was tapped again. */
        void onTabReselected(TabModel model, int index);
    }

    private List<TabModel> models = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabChangeListener listener;
    private int selected;

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public List<TabModel> getModels() {
        return models;
    }

    public void setModels(List<TabModel> models) {
        this.models = models;
        removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            TabModel model = models.get(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(model.title);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, model.icon, null, null);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        showSelected();
    }

    public void setViewPager(ViewPager pager, int index) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        pager.setCurrentItem(index, false);
        select(index);
    }

    public void setOnTabBarSelectedIndexListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    /** The height of the row of tabs. */
    public int getBarHeight() {
        return getHeight();
    }

    private void onTabClick(int index) {
        if (index == selected) {
            if (listener != null) listener.onTabReselected(models.get(index), index);
        } else if (viewPager != null) {
            viewPager.setCurrentItem(index);
        } else {
            select(index);
        }
    }

    private void select(int index) {
        if (index == selected) return;
        selected = index;
        showSelected();
        if (listener != null && index < models.size()) listener.onTabSelected(models.get(index), index);
    }

    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == selected);
            tab.setBackgroundColor(i == selected ? models.get(i).color : Color.TRANSPARENT);
        }
    }
}
