/*
 * Builds debug menus whose switches store boolean flags that the rest of the app reads with
 * getDebugOption. A Builder collects buttons, switches and separators in order, and build() turns
 * them into a vertical list view. integrateDebugDrawer sets an activity's content to a
 * DrawerLayout holding the normal layout plus such a menu as a drawer at the end edge. Every flag
 * lives in one private preferences file under the option's preference key, and reads default to
 * false. Switches tagged with a group can be shown or hidden together by a GroupButton in the same
 * list.
 */
package com.talvabex.shared.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.talvabex.shared.GuiUtils;

import java.util.ArrayList;

/**
 * By using this class you can create some debug options easyly
 */
public class DebugUtils {

    /**
     * Each value is used directly as the preference key, so changing a string makes the setting
     * already stored under it unreachable.
     */
    public static final String DEBUG_EXTENDED_PROFILE_AS_403 = "DEBUG_EXTENDED_PROFILE_AS_403";
    public static final String DEUBG_HARDCODED_POSITION = "DEUBG_HARDCODED_POSITION";
    public static final String DEBUG_ACTIVATION = "DEBUG_ACTIVATION";
    public static final String DEBUG_AS_NOT_REGISTERED = "DEBUG_AS_NOT_REGISTERED";
    public static final String USE_IO_SCHEDULER = "USE_IO_SCHEDULER";
    public static final String DEBUG_MOCK_MODE = "DEBUG_MOCK_MODE";
    public static final String DEBUG_USE_POI_INFO_BOTTOM_SHEET = "DEBUG_USE_POI_INFO_BOTTOM_SHEET";
    public static final String DEBUG_ALWAYS_SHOW_RATING_US = "DEBUG_ALWAYS_SHOW_RATING_US";
    public static final String DEBUG_REGISTER_REMINDER_DEBUG_TIME = "DEBUG_REGISTER_REMINDER_DEBUG_TIME";
    public static final String DEBUG_DONT_USE_SMART_ACTION_SELECTOR = "DEBUG_DONT_USE_SMART_ACTION_SELECTOR";

    /**
     * Wraps the content layout in a DrawerLayout and adds the debug layout as a drawer at the end edge.
     */
    public static void integrateDebugDrawer(Activity activity, @LayoutRes int contentLayout, @LayoutRes int debugDrawerLayout) {
        DrawerLayout rootView = new DrawerLayout(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated against the drawer so layout attributes resolve as DrawerLayout params, but not
        // attached, so the addView order below decides the child order.
        View mainContent = inflater.inflate(contentLayout, rootView, false);
        View drawerContent = inflater.inflate(debugDrawerLayout, rootView, false);
        final DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        params.gravity = Gravity.END;
        // Content goes in first and the drawer second; DrawerLayout treats the child with END
        // gravity as the sliding drawer and the other as the main content.
        rootView.addView(mainContent);
        rootView.addView(drawerContent, params);
        activity.setContentView(rootView);
    }

    /**
     * Same as the overload above, but takes an already built drawer view, such as the result of
     * Builder.build(); that view must not have a parent yet or addView fails.
     */
    public static void integrateDebugDrawer(Activity activity, @LayoutRes int contentLayout, View drawerContent) {
        DrawerLayout rootView = new DrawerLayout(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View mainContent = inflater.inflate(contentLayout, rootView, false);
        final DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        params.gravity = Gravity.END;
        rootView.addView(mainContent);
        rootView.addView(drawerContent, params);
        activity.setContentView(rootView);
    }

    /**
     * Name of the preferences file shared by every debug flag; both getDebugOption and build()
     * read it, build() using it to tell set keys from unset ones.
     */
    private static final String SHARED_PREFERENCES_KEY = "debug_options";

    public static void setDebugOption(Context context, String preferenceKey, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).edit();
        editor.putBoolean(preferenceKey, value);
        // commit writes to disk before returning, so the flag survives even if the process dies
        // right after a toggle.
        editor.commit();
    }

    public static boolean getDebugOption(Context context, String preferenceKey) {
        return context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).getBoolean(preferenceKey, false);
    }

    /**
     * Returns an unbuilt Builder preloaded with four switches in this order; callers can add more
     * entries before calling build().
     */
    public static Builder generateActivationDebugView(Context context) {
        return new Builder(context)
                .option(DEBUG_ACTIVATION, "Activation Debug")
                .option(DEBUG_AS_NOT_REGISTERED, "Debug profile AS not registered")
                .option(DEBUG_REGISTER_REMINDER_DEBUG_TIME, "Debug register reminder repeat time to 1min (remind me later), 5min (not interested)")
                .option(DEBUG_ALWAYS_SHOW_RATING_US, "Always show rating dialog");
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * A clickable menu entry; subclasses override onClick, which does nothing by default. A
     * non-null group becomes the button's view tag so a GroupButton can hide it.
     */
    public static abstract class DebugButton implements View.OnClickListener {
        public final String title;
        public String group;

        public DebugButton(String title) {
            this.title = title;
        }

        public DebugButton(String title, String group) {
            this.title = title;
            this.group = group;
        }

        @Override
        public void onClick(View v) {

        }

    }

    public static class ToggleOption implements CompoundButton.OnCheckedChangeListener {

        public String preferenceKey;
        public String name;
        public boolean initialyChecked;
        public String group;

        public ToggleOption(String preferenceKey, String name) {
            this.preferenceKey = preferenceKey;
            this.name = name;
        }

        /**
         * Leaves preferenceKey null, so toggling this switch stores nothing and its initial state
         * comes only from initialyChecked.
         */
        public ToggleOption(String name, boolean initialyChecked, String group) {
            this.name = name;
            this.initialyChecked = initialyChecked;
            this.group = group;
        }

        public ToggleOption(String preferenceKey, String name, boolean initialyChecked) {
            this(preferenceKey, name);
            this.initialyChecked = initialyChecked;
        }

        public ToggleOption(String preferenceKey, String name, boolean initialyChecked, String group) {
            this(preferenceKey, name);
            this.initialyChecked = initialyChecked;
            this.group = group;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The application context is used so the write does not depend on the view's activity.
            if (preferenceKey != null)
                setDebugOption(buttonView.getContext().getApplicationContext(), preferenceKey, isChecked);
        }
    }

    /**
     * A switch that starts checked and, when toggled, shows or hides every sibling view tagged
     * with its group. For example, with GroupButton("Network", "net") followed by two options in
     * group "net", unchecking it sets both to GONE and checking it makes them VISIBLE again.
     */
    public static class GroupButton extends ToggleOption{

        public GroupButton(String name, String group){
            super(name, true, group);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
            ViewGroup parent = (ViewGroup) buttonView.getParent();
            // Relies on build() placing all entries in one LinearLayout; group must be non-null
            // because equals is called on it, while a sibling with a null tag simply does not
            // match.
            for(int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if(child != buttonView && group.equals(child.getTag())) child.setVisibility(buttonView.isChecked()? View.VISIBLE:View.GONE);
            }
        }
    }

    /**
     * Use DebugUtils.builder() to create a Builder
     */
    public static class Builder {

        private Context context;
        /**
         * Entries in display order: DebugButton, ToggleOption or the separator marker string;
         * build() skips anything else.
         */
        private ArrayList<Object> params = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        private Builder(Context context, ArrayList<Object> params) {
            this.context = context;
            this.params = params;
        }

        public Builder createBuilder() {
            // Copies the entry list so the new builder can be extended without changing this one;
            // the entry objects themselves are shared.
            return new Builder(context, new ArrayList<Object>(this.params));
        }

        public Builder button(DebugButton button) {
            this.params.add(button);
            return this;
        }

        public Builder button(DebugButton button, int position) {
            // position is an index as in ArrayList.add, so it must lie between 0 and the current
            // entry count.
            this.params.add(position, button);
            return this;
        }

        public Builder option(String key, String name) {
            this.params.add(new ToggleOption(key, name));
            return this;
        }

        public Builder option(String key, String name, int position) {
            this.params.add(position, new ToggleOption(key, name));
            return this;
        }

        public Builder option(int poistion, ToggleOption option) {
            this.params.add(poistion, option);
            return this;
        }

        public Builder option(ToggleOption option) {
            this.params.add(option);
            return this;
        }

        public Builder separator(){
            this.params.add("separator");
            return this;
        }

        public View build() {
            LinearLayout ll = new LinearLayout(context);
            ll.setBackgroundColor(Color.WHITE);
            ll.setOrientation(LinearLayout.VERTICAL);
            // A no-op listener makes the root clickable, so touches on empty parts of the menu are
            // consumed instead of reaching views beneath the drawer.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            for (Object param : this.params) {
                if (param instanceof DebugButton) {
                    DebugButton button = (DebugButton) param;
                    Button btn = new AppCompatButton(context);
                    btn.setText(button.title);
                    btn.setOnClickListener(button);
                    if(button.group != null) btn.setTag(button.group);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = GuiUtils.dpToPx(16);
                    // Entries get 16 dp side margins and half that above each one, with no bottom
                    // margin.
                    lp.setMargins(margin, margin / 2, margin, 0);
                    ll.addView(btn, lp);
                } else if (param instanceof ToggleOption) {
                    ToggleOption option = (ToggleOption) param;
                    Switch s = new Switch(context);
                    s.setText(option.name);
                    s.setTextColor(Color.BLACK);
                    // A stored value wins over initialyChecked. The switch state is set before its
                    // listener is attached, so this initial state writes nothing back and a
                    // GroupButton does not hide its group at build time.
                    if (option.preferenceKey != null && context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).contains(option.preferenceKey))
                        s.setChecked(getDebugOption(context, option.preferenceKey));
                    else if(option.initialyChecked) s.setChecked(option.initialyChecked);
                    s.setOnCheckedChangeListener(option);
                    if(option.group != null) s.setTag(option.group);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = GuiUtils.dpToPx(16);
                    lp.setMargins(margin, margin / 2, margin, 0);
                    ll.addView(s, lp);
                } else if (param instanceof String && param.equals("separator")) {
                    View view = new View(context);
                    view.setBackgroundColor(0xFFAAAAAA);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GuiUtils.dpToPx(2));
                    int margin = GuiUtils.dpToPx(16);
                    // A separator is a 2 dp grey line with an 8 dp top margin and the same side
                    // margins as other entries.
                    lp.setMargins(margin, GuiUtils.dpToPx(8), margin, 0);
                    ll.addView(view, lp);
                }
            }
            return ll;
        }

    }
}
