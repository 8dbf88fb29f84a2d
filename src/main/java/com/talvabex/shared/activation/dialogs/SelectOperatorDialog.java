/*
 * Lets the user pick a mobile operator from a list grouped by country and hands the choice to the
 * host activity. newInstance stores the country list, the preselected country and the preselected
 * operator as JSON strings, and onCreate parses them back. Tapping an operator row records it and
 * marks its row checked. The Select button passes the pair to the activity's
 * OperatorDialogCallback and closes the dialog. onStart installs the adapter and re-highlights the
 * stored choice by matching IDs.
 */
package com.talvabex.shared.activation.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.talvabex.shared.R;
import com.talvabex.shared.activation.data.Operator;
import com.talvabex.shared.activation.data.OperatorCountry;
import com.talvabex.shared.utils.GsonParceler;

/**
 * A simple {@link DialogFragment} subclass.
 * Activities that create an instance of this dialog fragment must implement
 * the {@link SelectOperatorDialog.OperatorDialogCallback} interface
 * to handle interaction events.
 * Use the {@link SelectOperatorDialog#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SelectOperatorDialog extends DialogFragment {

	private static final String EXTRA_COUNTRIES = "EXTRA_CONTRIES";
	private static final String EXTRA_COUNTRY = "EXTRA_COUNTRY";
	private static final String EXTRA_OPERATOR = "EXTRA_OPERATOR";

	/**
	 * Country list from the arguments. Group index is the country's position in the list, and
	 * child index is the operator's position within that country.
	 */
	private OperatorCountry[] data;

	/**
	 * Current choice. It starts from the arguments, is replaced on each child tap, and is read by
	 * onOperatorSelected and onStart.
	 */
	private OperatorCountry mSelectedOperatorCountry;
	private Operator mSelectedOperator;


	public static SelectOperatorDialog newInstance(OperatorCountry[] data,
	                                               OperatorCountry country, Operator operator) {
		SelectOperatorDialog fragment = new SelectOperatorDialog();
		Bundle args = new Bundle();
		// Each value is stored as a JSON string and parsed again in onCreate, so the dialog works
		// on rebuilt objects rather than the caller's instances.
		args.putString(EXTRA_COUNTRIES, GsonParceler.gson().toJson(data));
		args.putString(EXTRA_COUNTRY, GsonParceler.gson().toJson(country));
		args.putString(EXTRA_OPERATOR, GsonParceler.gson().toJson(operator));
		fragment.setArguments(args);
		return fragment;
	}

	public SelectOperatorDialog() {
		// Required empty public constructor
	}


	public interface OperatorDialogCallback {
		public void onOperatorSelected(OperatorCountry country, Operator operator);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		data = GsonParceler.gson().fromJson(getArguments().getString(EXTRA_COUNTRIES),
		                                 OperatorCountry[].class);
		mSelectedOperatorCountry = GsonParceler.gson().fromJson(getArguments().getString(EXTRA_COUNTRY),
		                                                     OperatorCountry.class);
		mSelectedOperator = GsonParceler.gson().fromJson(getArguments().getString(EXTRA_OPERATOR), Operator.class);
	}

	/**
	 * Assigned in onCreateView and used by the tap listener and onStart, so onStart depends on the
	 * view having been created first.
	 */
	ExpandableListView list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.activation_operator_country_dialog, container, false);
		list = (ExpandableListView) v.findViewById(R.id.list);
		list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(final ExpandableListView exList, final View view,
			                            final int group, final int child, final long id) {
				mSelectedOperatorCountry = data[group];
				mSelectedOperator = data[group].operators[child];
				// setItemChecked takes a flat position, so the group/child pair is packed and
				// converted first. For example, with group 0 expanded, child 1 of group 0 sits at
				// flat position 2, after the group row and child 0.
				final int index = exList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
				list.setItemChecked(index, true);
				// Returning true tells the list the click was handled.
				return true;
			}
		});
		v.findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onOperatorSelected();
			}
		});

		return v;
	}

	void onOperatorSelected() {
		// If no country or operator is chosen, Select does nothing and the dialog stays open. The
		// host activity must implement OperatorDialogCallback, or the cast throws
		// ClassCastException.
		if (mSelectedOperatorCountry != null && mSelectedOperator != null) {
			OperatorDialogCallback target = (OperatorDialogCallback) getActivity();
			target.onOperatorSelected(mSelectedOperatorCountry, mSelectedOperator);
			dismiss();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		getDialog().setTitle(getActivity().getString(R.string.activation_operator_dialog_title));
		// A fresh adapter is set on each start, and the stored choice is then located again.
		list.setAdapter(new MyOperatorList(getActivity(), data));
		// -1 means "not found". In that case the list stays collapsed with nothing checked.
		int groupPosition = -1;
		int childPosition = -1;

		if (mSelectedOperator != null && mSelectedOperatorCountry != null)
			for (int i = 0, dataLength = data.length; i < dataLength; i++) {
				OperatorCountry oc = data[i];
				for (int i1 = 0, ocOprtatorsLength = oc.operators.length; i1 < ocOprtatorsLength; i1++) {
					Operator o = oc.operators[i1];
					// Matches by countryID and operator id, not by object identity, because the
					// stored choice was rebuilt from JSON. The loops do not stop at a match, so if
					// several entries match, the last one wins.
					if (oc.countryID == mSelectedOperatorCountry.countryID && o.id == mSelectedOperator.id) {
						groupPosition = i;
						childPosition = i1;
					}
				}
			}

		if (groupPosition >= 0 && childPosition >= 0) {
			// The group is expanded first so the child has a row in the flattened list before its
			// flat position is looked up and checked.
			list.expandGroup(groupPosition);
			list.setSelectedChild(groupPosition, childPosition, true);
			int index = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition));
			list.setItemChecked(index, true);
		}
	}

	/**
	 * Adapter that shows each OperatorCountry name as a group row and its operator names as child
	 * rows. It reuses convertView when one is passed in.
	 */
	public static class MyOperatorList extends BaseExpandableListAdapter {
		private LayoutInflater inflater;
		private OperatorCountry[] data;

		public MyOperatorList(Activity activity, OperatorCountry[] data) {
			inflater = activity.getLayoutInflater();
			this.data = data;
		}

		@Override
		public int getGroupCount() {
			return data.length;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return data[groupPosition].operators.length;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return data[groupPosition];
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return data[groupPosition].operators[childPosition];
		}

		@Override
		public long getGroupId(int groupPosition) {
			return -1;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return data[groupPosition].operators[childPosition].id;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
		                         ViewGroup parent) {
			OperatorCountry ecountry = (OperatorCountry) getGroup(groupPosition);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.activation_expandable_parent, null);
			}
			TextView item = (TextView) convertView.findViewById(android.R.id.text1);
			item.setText(ecountry.name);
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
		                         View convertView, ViewGroup parent) {
			Operator operator = (Operator) getChild(groupPosition, childPosition);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.activation_expandable_item, null);
			}
			TextView item = (TextView) convertView.findViewById(android.R.id.text1);
			item.setText(operator.name);

			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Every operator row is enabled, so taps reach the child click listener.
			return true;
		}
	}
}
