/*
 * Shows a form for adding or editing one license plate, with a plate value, an alias and a default
 * switch. The plate to edit comes from a view model shared with the host activity, and whether it
 * is null picks add or edit mode, which sets the title and the delete menu. Back, save and delete
 * all go to the host through callbacks, which onAttach sets and onDetach resets to EDIT_STUB. The
 * binding is valid only from onViewCreated until onDestroyView.
 */
package com.talvabex.profile.lpn

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.talvabex.appcore.extentions.LiveDataExtensions
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.GuiUtils
import com.talvabex.appcore.utils.InputFilters
import com.talvabex.appcore.utils.TextUtils
import com.talvabex.core.model.LicensePlate
import com.talvabex.profile.R
import com.talvabex.profile.databinding.FragmentLpnAddEditBinding
import com.talvabex.profile.di.LicensePlateComponent
import javax.inject.Inject

internal class LpnAddEditFragment : Fragment(R.layout.fragment_lpn_add_edit) {

    companion object {
        fun newInstance(): LpnAddEditFragment = LpnAddEditFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the activity, so it is shared with the host. Its factory is
     * injected in onCreate, before this lazy delegate is first read in onViewCreated.
     */
    private val viewModel: LpnEditViewModel by activityViewModels { viewModelFactory }

    private var _binding: FragmentLpnAddEditBinding? = null
    /**
     * Throws if it is read outside the view's lifetime.
     */
    private val binding: FragmentLpnAddEditBinding get() = _binding!!

    private var callbacks = EDIT_STUB

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        (ComponentProvider.from(context) as LicensePlateComponent).inject(this)
    }

    override fun onAttach(context: Context) {
        // Fails with IllegalStateException when the host activity does not implement
        // LpnEditCallbacks.
        check(context is LpnEditCallbacks) {
            "${context.javaClass.name} must implement ${LpnEditCallbacks::class.java.name}}"
        }
        super.onAttach(context).also {
            callbacks = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentLpnAddEditBinding.bind(view)

        // A null plate from the view model means a new plate is being added.
        LiveDataExtensions.observeOnce(this, viewModel.observeLicensePlate()) {
            setup(it)
        }
    }

    override fun onDetach() {
        // After detach, any late click goes to EDIT_STUB instead of the old activity.
        callbacks = EDIT_STUB
        super.onDetach()
    }

    override fun onDestroyView() = super.onDestroyView().also {
        _binding = null
    }

    private fun setup(lpn: LicensePlate?) {
        val isEditMode = lpn != null

        if (isEditMode) {
            binding.toolbar.setTitle(R.string.lpn_edit_screen_title)
        }

         binding.toolbar.apply {
             setNavigationOnClickListener {
                 callbacks.onBack()
             }

             if (isEditMode) {
                 inflateMenu(R.menu.menu_lpn_edit)
                 setOnMenuItemClickListener {
                     when(it.itemId) {
                         R.id.menu_delete -> onDelete()
                         else -> false
                     }
                 }
             }

         }

        binding.apply {
            lpnAlias.setText(lpn?.alias())

            // The switch is forced on when no plates exist yet or the edited plate is already the
            // default. It is then made unclickable, so a first plate is always saved as default
            // and a default can't be switched off here.
            isDefaultSwitch.isChecked =
                viewModel.hasNoLicensePlates() ||
                    (lpn?.isDefault ?: false)

            isDefaultSwitch.isClickable = !isDefaultSwitch.isChecked

            lpnValue.apply {
                setText(lpn?.value())
                // Android applies these filters in array order while the user types, allowing '-'
                // and ' ' besides alphanumerics.
                filters = arrayOf(
                    InputFilters.ALL_CAPS,
                    InputFilters.extendedAlphanumerics('-', ' '),
                    InputFilters.maxLengthAlphanumerics(9)
                )

                setOnFocusChangeListener { _, hasFocus ->
                    if(!hasFocus) {
                        // When the field loses focus, its text is rewritten through
                        // onLpnFocusChange.
                        setText(onLpnFocusChange(text))
                    }
                }

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                    override fun afterTextChanged(s: Editable?) { checkEnabled() }
                })

                requestFocus()
            }

            buttonSave.apply {
                // This call sets the initial state, because the setText above ran before the
                // TextWatcher was added.
                checkEnabled()

                setOnClickListener {
                    with(binding) {
                        // The field is normalized again because it may still have focus when Save
                        // is tapped, so the focus listener has not run yet.
                        lpnValue.setText(onLpnFocusChange(lpnValue.text))
                        val value = lpnValue.text.toString()
                        val alias = lpnAlias.text.toString()
                        val isDefault = isDefaultSwitch.isChecked

                        // Filtering can leave the value empty, and then nothing is saved.
                        if(value.isNotEmpty()) {
                            callbacks.saveLpn(value, alias, isDefault)
                        }
                        GuiUtils.hideSoftKeyboard(lpnValue)
                    }

                }
            }
        }
    }

    private fun checkEnabled() {
        binding.buttonSave.isEnabled = binding.lpnValue.text.isNotEmpty()
    }

    /**
     * Deletion happens only after the dialog is confirmed. The method returns true to mark the
     * menu click handled, or false when no context is attached.
     */
    private fun onDelete(): Boolean = context?.let { context ->
        AlertDialog.Builder(context)
            .setMessage(R.string.lpn_list_delete_hint)
            .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                dialog.dismiss()
                callbacks.delete()
            }
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
        true
    } ?: false

    /**
     * A null input gives an empty string; any other input is run through the alphanumerics filter.
     */
    fun onLpnFocusChange(lpn: CharSequence?): CharSequence =
        if (lpn == null) "" else TextUtils.runFilter(InputFilters.alphanumerics(), lpn)
}
