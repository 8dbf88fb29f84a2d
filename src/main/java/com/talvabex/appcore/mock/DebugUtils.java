/*
 * Assembles a debug menu and mounts it as a drawer that opens from the end edge over an activity's
 * normal layout. Builder collects buttons, toggles and separators in order, and build() renders
 * them into a vertical LinearLayout. That view, or a layout resource, is passed to
 * integrateDebugDrawer(). It wraps the activity's main layout and the menu in a DrawerLayout and
 * sets that as the content view, which replaces any content view set earlier.
 */
package com.talvabex.appcore.mock;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.talvabex.appcore.utils.GuiUtils.dpToPx;
import static com.talvabex.appcore.utils.ThemeUtils.getAttributeColor;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.talvabex.core.utils.fn.Consumer;
import com.talvabex.theme.R;

import java.util.ArrayList;

public final class DebugUtils {

  /**
   * Integrate the provided view into a {@link DrawerLayout}
   * in a DebugDrawer style menu.
   */
  public static void integrateDebugDrawer(Activity activity, int mainViewId, int debugViewDrawer) {
    DrawerLayout drawerLayout = new DrawerLayout(activity);
    LayoutInflater inflater = LayoutInflater.from(activity);
    // Inflating with the drawer as parent, without attaching, gives each view DrawerLayout layout
    // params; the views are then added explicitly, content first and drawer second.
    View mainView = inflater.inflate(mainViewId, drawerLayout, false);

    View drawerView = inflater.inflate(debugViewDrawer, drawerLayout, false);
    DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
    // END gravity marks this child as the drawer that slides in from the end edge; the child
    // without gravity is treated as the main content.
    layoutParams.gravity = Gravity.END;

    drawerLayout.addView(mainView);
    drawerLayout.addView(drawerView, layoutParams);

    activity.setContentView(drawerLayout);
  }

  /**
   * Does the same wiring as above but takes a ready-made drawer view, such as the one from
   * Builder.build(). The view is added as is, so it must not already have a parent.
   */
  public static void integrateDebugDrawer(Activity activity, int mainView, View debugDrawer ) {
    DrawerLayout drawerLayout = new DrawerLayout(activity);
    LayoutInflater inflater = LayoutInflater.from(activity);
    View mainLayout = inflater.inflate(mainView, drawerLayout, false);

    DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
    layoutParams.gravity = Gravity.END;

    drawerLayout.addView(mainLayout);
    drawerLayout.addView(debugDrawer, layoutParams);

    activity.setContentView(drawerLayout);
  }

  public static Builder builder(Context context) {
    return new Builder(context);
  }


  private DebugUtils() {}



  public static class Builder {
    private final Context context;
    /**
     * Holds DebugButton, ToggleOption and the "separator" marker entries in display order, and
     * build() renders them in that order.
     */
    private final ArrayList<Object> params;

    public Builder(final Context context) {
      this.context = context;
      this.params = new ArrayList<>();
    }

    public Builder button(final DebugButton button) {
      params.add(button);
      return this;
    }

    /**
     * Inserts at the given index instead of appending and shifts later entries down; position 0
     * puts the button at the top. An index below zero or above the current count throws
     * IndexOutOfBoundsException.
     */
    public Builder button(final DebugButton button, int position) {
      params.add(position, button);
      return this;
    }

    public Builder option(final ToggleOption option) {
      params.add(option);
      return this;
    }

    public Builder separator() {
      // build() recognises this entry by comparing it by value with the same literal.
      params.add("separator");
      return this;
    }

    public View build() {
      LinearLayout debugDrawerLayout = new LinearLayout(context);
      int backgroundColor = getAttributeColor(context, R.attr.layoutBackground);
      debugDrawerLayout.setBackgroundColor(backgroundColor);
      debugDrawerLayout.setOrientation(LinearLayout.VERTICAL);
      //prevent click transference to the drawer
      debugDrawerLayout.setOnClickListener(view -> {
        // do nothing
      });

      for (Object param: params) {
        if (param instanceof DebugButton) {
          final DebugButton debugButton = (DebugButton) param;

          Button button = new AppCompatButton(context);
          button.setText(debugButton.title);
          button.setOnClickListener(debugButton);

          // Only a non-null group becomes the view tag, so ungrouped buttons carry no tag.
          if (debugButton.group != null) {
            button.setTag(debugButton.group);
          }

          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
          int paddingHorizontal = dpToPx(16);
          // Margins are 16dp at each side and half that, 8dp, on top, with none below, so the gap
          // between items comes only from their top margins.
          layoutParams.setMargins(paddingHorizontal, paddingHorizontal/2, paddingHorizontal, 0);
          debugDrawerLayout.addView(button, layoutParams);
        } else if (param instanceof ToggleOption) {
          final ToggleOption toggleOption = (ToggleOption) param;

          SwitchCompat toggle = new SwitchCompat(context);
          toggle.setText(toggleOption.name);
          // The text colour is fixed to black instead of coming from the theme, unlike the
          // background, which is read from layoutBackground.
          toggle.setTextColor(ContextCompat.getColor(context, R.color.black));
          toggle.setChecked(toggleOption.initialValue);
          // The ToggleOption itself is the listener, so each user toggle runs its consumer.
          // setChecked runs before the listener is attached, so setting the initial value does not
          // fire it.
          toggle.setOnCheckedChangeListener(toggleOption);

          if (toggleOption.group != null) {
            toggle.setTag(toggleOption.group);
          }

          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
          int paddingHorizontal = dpToPx(16);
          layoutParams.setMargins(paddingHorizontal, paddingHorizontal/2, paddingHorizontal, 0);
          debugDrawerLayout.addView(toggle, layoutParams);
        } else if (param instanceof String && "separator".equals(param)) {
          View separator = new View(context);
          separator.setBackgroundColor(0xFFAAAAAA);

          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, dpToPx(2));
          int paddingHorizontal = dpToPx(16);
          int paddingVertical = dpToPx(8);
          layoutParams.setMargins(paddingHorizontal, paddingVertical, paddingHorizontal, 0);
          debugDrawerLayout.addView(separator, layoutParams);
        }
      }

      return debugDrawerLayout;
    }
  }
  
  /**
   * Subclasses supply onClick, and build() registers the instance itself as the button's click
   * listener, with title as its label.
   */
  public static abstract class DebugButton implements View.OnClickListener {
    public final String title;
    public String group;

    public DebugButton(final String title) {
      this.title = title;
    }

    public DebugButton(final String title, final String group) {
      this.title = title;
      this.group = group;
    }
  }

  public static class ToggleOption implements CompoundButton.OnCheckedChangeListener {
    public final String name;
    public final String group;
    public final boolean initialValue;
    public final Consumer<Boolean> onCheckChanged;

    public ToggleOption(String name, boolean initialValue, Consumer<Boolean> onCheckChanged) {
      // Delegates with a null group, so the resulting toggle gets no tag.
      this (name, initialValue, null, onCheckChanged);
    }

    public ToggleOption(String name, boolean initialValue, String group, Consumer<Boolean> onCheckChanged) {
      this.initialValue = initialValue;
      this.name = name;
      this.group = group;
      this.onCheckChanged = onCheckChanged;
    }

    /**
     * Forwards the new checked state to the consumer given at construction.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      onCheckChanged.invoke(isChecked);
    }
  }
}
