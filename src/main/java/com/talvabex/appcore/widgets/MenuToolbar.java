/*
 * Toolbar that tints every menu icon with one color, can draw a thin line along its bottom edge,
 * and routes menu clicks through one internal listener. Settings come from XML attributes or theme
 * defaults in init, and each setter updates a field and then redraws or retints. A click goes
 * first to the listener given by the caller; when there is none, or it returns false, the item is
 * posted on the toolbar menu event bus instead.
 */
package com.talvabex.appcore.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.talvabex.appcore.R;
import com.talvabex.appcore.bus.RxBusRepository;
import com.talvabex.appcore.utils.ThemeUtils;
import com.talvabex.core.utils.Preconditions;

public class MenuToolbar extends Toolbar {

    private final Paint edgeLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Caller's listener, never handed to the base Toolbar, which keeps the internal listener set
     * in init.
     */
    private OnMenuItemClickListener onMenuItemClickListener;

    /**
     * When false, colorizeMenuIcons leaves icons as inflated.
     */
    private boolean menuIconsColoringEnabled = true;
    @ColorInt private int menuIconsColor;
    private boolean edgeEnabled;
    private int edgeWidth;
    private int edgeColor;

    public MenuToolbar(Context context) {
        super(context);
        init(context, null, R.attr.toolbarStyle);
    }

    public MenuToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, R.attr.toolbarStyle);
    }

    public MenuToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    @Override
    public void inflateMenu(int resId) {
        super.inflateMenu(resId);
        // Icons of a freshly inflated menu are untinted, so they are tinted right after inflation.
        colorizeMenuIcons();
    }

    public void setMenuIconsColor(@ColorInt int color) {
        // Only icons already in the menu are retinted; menus inflated later pick up the new color
        // through inflateMenu.
        menuIconsColor = color;
        colorizeMenuIcons();
    }

    public void setMenuIconsColorResource(@ColorRes int colorRes) {
        setMenuIconsColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setEdgeLineColor(@ColorInt int color) {
        edgeColor = color;
        edgeLinePaint.setColor(color);
        invalidate();
    }

    public void setEdgeLineColorResource(@ColorRes int colorRes) {
        setEdgeLineColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setEdgeLineEnabled(boolean enabled) {
        edgeEnabled = enabled;
        invalidate();
    }

    public void setEdgeLineWidth(int widthInPx) {
        // Negative widths are rejected through Preconditions before the field changes.
        Preconditions.checkArgumentInRange(widthInPx, 0, Integer.MAX_VALUE, "edgeLineWidth");

        edgeWidth = widthInPx;
        invalidate();
    }

    public void setEdgeLineWidthResource(@DimenRes int dimenRes) {
        setEdgeLineWidth(getContext().getResources().getDimensionPixelSize(dimenRes));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (edgeEnabled) {
            // The strip spans the padded width and starts edgeWidth pixels above the view height;
            // e.g. height 56 and width 2 start it at y 54.
            canvas.drawRect(getPaddingLeft(), getHeight() - edgeWidth,
                            getWidth() - getPaddingRight(), getBottom(), edgeLinePaint);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            applyAttrs(context, attrs, defStyleAttr);
        } else {
            // Without attributes only the icon color gets a theme default; the edge fields keep
            // their Java defaults, so the edge is off with width 0.
            menuIconsColor = ThemeUtils.getAttributeColor(context, R.attr.colorControlNormal);
        }

        // Set after the attributes are read so the paint matches edgeColor.
        edgeLinePaint.setColor(edgeColor);

        super.setOnMenuItemClickListener(item -> {
            if (!(onMenuItemClickListener != null && onMenuItemClickListener.onMenuItemClick(item))) {
                RxBusRepository.TOOLBAR_MENU_EVENTS.post(item);
            }
            // Returning true marks every click as handled, whichever path took it.
            return true;
        });

        // Tints any menu already present at construction time.
        colorizeMenuIcons();
    }

    private void applyAttrs(Context context, AttributeSet attrs, int defStyleAttrResId) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuToolbar, defStyleAttrResId, 0);

        menuIconsColoringEnabled = a.getBoolean(R.styleable.MenuToolbar_mt_menuIconsColoringEnabled,
                                                menuIconsColoringEnabled);
        menuIconsColor = a.getColor(R.styleable.MenuToolbar_mt_menuIconsColor,
                                    ThemeUtils.getAttributeColor(getContext(), R.attr.colorControlNormal));
        edgeEnabled = a.getBoolean(R.styleable.MenuToolbar_mt_edgeEnabled, false);
        edgeWidth = a.getDimensionPixelSize(R.styleable.MenuToolbar_mt_edgeWidth,
                                            ThemeUtils.getAttributeDimension(context, R.attr.dividerWidth));
        edgeColor = a.getColor(R.styleable.MenuToolbar_mt_edgeColor,
                               ThemeUtils.getAttributeColor(getContext(), R.attr.colorDivider));

        a.recycle();

        // Checked after recycle, so a negative XML width fails with a message labelled by the XML
        // attribute name.
        Preconditions.checkArgumentInRange(edgeWidth, 0, Integer.MAX_VALUE, "<MenuToolbar> app:mt_edgeWidth");
    }

    private void colorizeMenuIcons() {
        if (menuIconsColoringEnabled) {
            final Menu menu = getMenu();
            for (int i = 0; i < menu.size(); ++i) {
                final MenuItem menuItem = menu.getItem(i);
                final Drawable menuItemIcon = menuItem.getIcon();
                if (menuItemIcon != null) {
                    // mutate keeps the tint from spreading to other users of the same drawable
                    // state, and wrap allows tinting on older platforms.
                    final Drawable wrapDrawable = DrawableCompat.wrap(menuItemIcon.mutate());
                    DrawableCompat.setTint(wrapDrawable, menuIconsColor);
                    menuItem.setIcon(wrapDrawable);
                }
            }
        }
    }
}
