/*
 * Lists the stored LPNs and lets the user add, edit, delete and star a default one. When started
 * with EXTRA_PREFORM_SELECTION it also returns a chosen or newly entered LPN through EXTRA_LPN. A
 * long press selects a row and opens an action mode, and the selection is tracked by adapter
 * position in selectedPosition, which the click handlers and the action mode callback share.
 * Adding and editing go through LpnInputDialog, which reports back via onNewLPN. The LPN is then
 * saved through LpnManager, and reloadData rebuilds the adapter from the stored state.
 */
package com.talvabex.travipay.lpn;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvabex.shared.BaseActivity;
import com.talvabex.travipay.R;

import java.util.List;

public class LpnEditActivity extends BaseActivity implements LpnInputDialog.Callback, View.OnClickListener, View.OnLongClickListener
{
    /**
     * Key of the String extra in the RESULT_OK intent holding the LPN that was picked or entered.
     */
    public static final String EXTRA_LPN = "EXTRA_LPN";

    public static final String EXTRA_PREFORM_SELECTION = "EXTRA_PREFORM_SELECTION";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private LpnManager lpnManager;

    private ActionMode actionMode;

    private List<String> lpnHistory;
    private String defaultLpn;

    /**
     * Adapter position of the long-pressed row, or -1 when no row is selected.
     */
    private int selectedPosition;

    private boolean shouldReturnLpnInActivityResult;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lpn_edit_activity);

        ButterKnife.bind(this);
        lpnManager = new LpnManager(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // configure the toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(2.0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // Selection mode is on only when the extras exist and carry this flag as true.
        if (intent.getExtras() != null && intent.getExtras().getBoolean(EXTRA_PREFORM_SELECTION, false))
        {
            shouldReturnLpnInActivityResult = true;
        }

        // setup initial view; the add dialog it may open shows its Add button by the selection
        // mode set above
        reloadData(true);

        if (shouldReturnLpnInActivityResult)
        {
            getSupportActionBar().setSubtitle(getString(R.string.lpn_editor_subtitle));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        boolean ok = false;
        switch (menuItem.getItemId())
        {
            // back arrow in top nav has been tapped
            case android.R.id.home:
                finish();
                ok = true;
                break;
            default:
                ok = super.onOptionsItemSelected(menuItem);
        }

        return ok;
    }

    /**
     * Rebuild adapter etc
     */
    void reloadData(boolean initial)
    {
        // Both values are read again from LpnManager, so every reload shows what is stored rather
        // than an older in-memory copy.
        defaultLpn = lpnManager.getDefaultLpn();
        lpnHistory = lpnManager.getLpnHistory();

        recyclerView.setAdapter(new LpnAdapter(lpnHistory, defaultLpn, this, new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                // The tag is the LPN string set in LpnAdapter.onBindViewHolder. Reloading redraws
                // the stars so that only the new default is filled.
                String lpn = (String) v.getTag();
                lpnManager.setDefaultLpn(lpn);
                reloadData(false);
            }
        }, this));

        // Reset because the new adapter may place items at other positions than the old selection
        // referred to.
        selectedPosition = -1;

        // Only the first load opens the dialog on an empty list. Later reloads pass false, so
        // deleting the last LPN does not reopen it.
        if (initial && (lpnHistory == null || lpnHistory.size() == 0))
        {
            showAddDialog(null);
        }
    }

    @OnClick(R.id.btn_add)
    void onAddLpn()
    {
        showAddDialog(null);
    }

    void showAddDialog(@Nullable String oldLpn)
    {
        // A null oldLpn means adding, so any open action mode is closed here. When editing,
        // onActionItemClicked finishes the mode itself.
        if (oldLpn == null && actionMode != null)
        {
            actionMode.finish();
        }

        // The tag lookup keeps a second dialog from being stacked on one that is already showing.
        if (getSupportFragmentManager().findFragmentByTag(LpnInputDialog.class.getSimpleName()) == null)
        {
            getSupportFragmentManager().beginTransaction()
                    .add(LpnInputDialog.newInstance(oldLpn, shouldReturnLpnInActivityResult), LpnInputDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    // =====================================
    // CLICKS
    // =====================================

    @Override
    public void onClick(View v)
    {
        // While the action mode is open, a tap only closes it. Outside selection mode, a tap with
        // no action mode does nothing.
        if (actionMode != null)
        {
            actionMode.finish();
        }
        else if (shouldReturnLpnInActivityResult)
        {
            // This returns -1 for a view the RecyclerView has no current position for, and the
            // check below skips that case.
            int selectedIndex = recyclerView.getChildAdapterPosition(v);

            if (selectedIndex >= 0)
            {
                String selectedLpn = lpnHistory.get(selectedIndex);
                Intent intent = new Intent();
                intent.putExtra(EXTRA_LPN, selectedLpn);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public boolean onLongClick(View v)
    {
        boolean ok = false;
        // Long-pressing the row that is already selected changes nothing and returns false.
        if (recyclerView.getChildAdapterPosition(v) != selectedPosition)
        {
            // Unhighlight previous
            if (selectedPosition >= 0)
            {
                // Because item ids equal positions, the position can be passed as the item id. A
                // holder that is off screen is null and is skipped.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(selectedPosition);
                if (holder != null)
                {
                    holder.itemView.setSelected(false);
                }
            }

            selectedPosition = recyclerView.getChildAdapterPosition(v);

            // Highlight current
            if (selectedPosition >= 0)
            {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(selectedPosition);
                if (holder != null)
                {
                    holder.itemView.setSelected(true);
                }
            }
            else if (actionMode != null)
            {
                // We had something selected but its gone, close the action mode
                actionMode.finish();
            }

            // Start actionmode
            if (actionMode == null && selectedPosition >= 0)
            {
                // A single action mode is reused across selections. For example, selecting row 2
                // and then row 0 unhighlights 2, highlights 0 and sets the title to
                // lpnHistory.get(0).
                actionMode = startSupportActionMode(new ActionModeCallback());
            }

            // Change title
            if (actionMode != null && selectedPosition >= 0)
            {
                String lpn = lpnHistory.get(selectedPosition);
                actionMode.setTitle(lpn);
            }

            ok = true;
        }

        return ok;
    }

    // =====================================
    // Callbacks
    // =====================================

    @Override
    public void onNewLPN(String input, String oldLpn, boolean shouldCloseActivity)
    {
        // Dialogs opened for adding pass oldLpn as "", because LpnInputDialog turns a null initial
        // LPN into "". So isEmpty(oldLpn) marks the new-LPN branch.
        if (!TextUtils.isEmpty(input))
        {
            // The new LPN is treated as added only when addNewLpnToHistory returns true. Otherwise
            // nothing is reloaded or returned.
            if (TextUtils.isEmpty(oldLpn) && lpnManager.addNewLpnToHistory(input))
            {
                // NEW LPN
                reloadData(false);

                // Only the Done button passes shouldCloseActivity as true, and it takes effect
                // only in selection mode.
                if (shouldCloseActivity && shouldReturnLpnInActivityResult)
                {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_LPN, input);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            else if (!TextUtils.isEmpty(oldLpn) && !oldLpn.equals(input))
            {
                // EDITING LPN
                int index = lpnHistory.indexOf(oldLpn);
                // The edited value replaces the old one at the same index, so the list keeps its
                // order. Input equal to oldLpn skips the whole branch.
                lpnHistory.remove(index);
                lpnHistory.add(index, input);
                lpnManager.storeLpnHistory(lpnHistory);
                reloadData(false);
            }
        }
    }

    @Override
    @Nullable public String getAnalyticsScreenName() { return "ProfileLPNList"; }

    // =====================================
    // ACTION MODE
    // =====================================
    private class ActionModeCallback implements ActionMode.Callback
    {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu)
        {
            mode.getMenuInflater().inflate(R.menu.lpn_edit, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu)
        {
            // Returns false because nothing in the menu changes once the action mode is created.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item)
        {
            boolean ok = false;

            // Every action needs a current selection, so clicks after the selection was reset are
            // ignored and return false.
            if (selectedPosition >= 0 && item.getItemId() == R.id.menu_edit)
            {
                // EDIT
                String lpn = lpnHistory.get(selectedPosition);
                // The LPN is read before mode.finish, because onDestroyActionMode sets
                // selectedPosition back to -1.
                showAddDialog(lpn);
                mode.finish();
                ok = true;
            }
            else if (selectedPosition >= 0 && item.getItemId() == R.id.menu_delete)
            {
                // DELETE
                lpnManager.removeLpnFromHistory(lpnHistory.get(selectedPosition));
                // reloadData already sets selectedPosition to -1, so onDestroyActionMode does no
                // unhighlighting after a delete; the new adapter's rows start unselected.
                reloadData(false);
                mode.finish();
                ok = true;
            }

            return ok;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode)
        {
            // Cleared so that the next long press starts a fresh action mode instead of reusing a
            // finished one.
            actionMode = null;

            // Unhighlight previous
            if (selectedPosition >= 0)
            {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(selectedPosition);
                if (holder != null)
                {
                    holder.itemView.setSelected(false);
                }
                selectedPosition = -1;
            }
        }
    }
}
