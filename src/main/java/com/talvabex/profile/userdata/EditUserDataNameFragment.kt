/*
 * Lets the user edit a title and first and last name, working through a view model shared at
 * activity scope. Injection in onAttach must come before the view model is first read. Once the
 * view exists, the fragment binds the layout and subscribes to four streams. The profile stream
 * prefills names, and submit copies the fields into the shared formModel. Validation results set
 * field errors or a title dialog, and server errors go to fields or a dialog.
 */
package com.talvabex.profile.userdata

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.talvabex.appcore.extentions.observeNonNull
import com.talvabex.appcore.extentions.showError
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.TextUtils
import com.talvabex.appcore.widgets.SimpleErrorDialog
import com.talvabex.core.model.ProfileEditArgs
import com.talvabex.profile.R
import com.talvabex.profile.databinding.FragmentEditUserDataNameBinding
import com.talvabex.profile.di.EditUserDataComponent
import java.util.HashMap
import javax.inject.Inject

class EditUserDataNameFragment : Fragment(R.layout.fragment_edit_user_data_name) {

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	/**
	 * The delegate resolves on first access, so viewModelFactory must already be injected;
	 * activity scope lets sibling fragments share this instance and its formModel.
	 */
	private val viewModel: EditUserDataViewModel by activityViewModels { viewModelFactory }

	private var binding: FragmentEditUserDataNameBinding? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		(ComponentProvider.from(this.context) as EditUserDataComponent).inject(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding = FragmentEditUserDataNameBinding.bind(view)
		setupViewModel()
	}

	override fun onDestroyView() {
		// After this the view is gone, so every later binding access uses safe calls and simply
		// does nothing.
		binding = null
		super.onDestroyView()
	}

	private fun setupViewModel() {
		observeProfile()
		observeSubmitUserData()
		observeFormErrors()
		observeValidateUserInput()
	}

	private fun observeValidateUserInput() {
		observeNonNull(viewModel.observeValidateUserInput(), ::performValidation)
	}

	private fun observeFormErrors() {
		observeNonNull(viewModel.observeFormErrors(), ::setErrors)
	}

	private fun observeSubmitUserData() {
		observeNonNull(viewModel.observeSubmitUserData()) { updateFormModel() }
	}

	private fun observeProfile() {
		// Empty names are not written, so whatever the fields already hold stays in place.
		observeNonNull(viewModel.observeProfile()) { profile ->
			if (TextUtils.isNotEmpty(profile.firstName())) {
				binding?.editFirstName?.setText(profile.firstName())
			}

			if (TextUtils.isNotEmpty(profile.lastName())) {
				binding?.editLastName?.setText(profile.lastName())
			}
		}
	}

	private fun updateFormModel() {
		viewModel.formModel.apply {
			// MS is chosen whenever the mister button is not checked, including when the binding
			// is null.
			title = if (binding?.radioButtonMister?.isChecked == true) "MR" else "MS"
			firstName = binding?.editFirstName?.text?.toString() ?: ""
			lastName = binding?.editLastName?.text?.toString() ?: ""
		}
	}

	private fun setErrors(errors: HashMap<String, String>) {
		for ((fieldName, fieldError) in errors) {
			// Skipped entries leave any earlier error already shown on that field unchanged.
			if (fieldError.isEmpty()) continue
			// A java.util.HashMap has no defined iteration order, so which unmatched error reaches
			// the dialog can vary.
			when (fieldName) {
				"firstName" -> binding?.textInputFirstName?.showError(fieldError)
				"lastName" -> binding?.textInputLastName?.showError(fieldError)
				else -> {
					// Only the first error without a matching field is shown as a dialog
					showError(fieldError)
					break
				}
			}
		}
	}

	private fun performValidation(formModel: ProfileEditArgs) {
		binding?.apply {
			// A valid field gets null, and an invalid one gets the missing-field message built
			// from that field's hint.
			textInputFirstName.showError(
				when (formModel.isFirstNameValid) {
					true -> null
					false -> context?.getString(
						R.string.profile_form_field_missing,
						getString(R.string.profile_form_hint_first_name)
					)
				}
			)

			textInputLastName.showError(
				when (formModel.isLastNameValid) {
					true -> null
					false -> context?.getString(
						R.string.profile_form_field_missing,
						getString(R.string.profile_form_hint_last_name)
					)
				}
			)
		}

		// A title error has no input field, so it shows as a dialog, and only while a context
		// exists.
		if (!formModel.isTitleValid) {
			context?.let {
				SimpleErrorDialog.Builder(
					context!!.getString(R.string.profile_form_title_error_message)
				).show(it)
			}
		}
	}

	private fun showError(error: String) {
		context?.let { SimpleErrorDialog.Builder(error).show(it) }
	}
}
