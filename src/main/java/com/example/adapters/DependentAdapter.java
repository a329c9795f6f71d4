package com.example.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsaza.AddDependentActivity;
import com.welsaza.R;
import com.welsaza.model.Dependent;

import java.util.List;

/**
 * Rows of DependentListActivity (layout dependent_list_view): photo, name and nickname, date of
 * birth, blood type and medications. A tap on a row opens AddDependentActivity on that dependent:
 * "id_dep" names the record it loads and removes, "dependent_id" the one it saves, so both carry
 * the dependent's id.
 */
public class DependentAdapter extends BaseAdapter {

	private final Context context;
	private final List<Dependent> dependents;
	private final LayoutInflater inflater;

	public DependentAdapter(Context context, List<Dependent> dependents) {
		this.context = context;
		this.dependents = dependents;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return dependents.size();
	}

	@Override
	public Dependent getItem(int position) {
		return dependents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return dependents.get(position).getId();
	}

	static class ViewHolder {
		ImageView photo;
		TextView name, dateOfBirth, medications;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.dependent_list_view, parent, false);
			holder = new ViewHolder();
			holder.photo = (ImageView) convertView.findViewById(R.id.imvUser2);
			holder.name = (TextView) convertView.findViewById(R.id.txtName);
			holder.dateOfBirth = (TextView) convertView.findViewById(R.id.txtDate);
			holder.medications = (TextView) convertView.findViewById(R.id.CurrentMedications);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final Dependent dependent = getItem(position);
		if (dependent.getDependentImage() != null) {
			holder.photo.setImageBitmap(dependent.getDependentImage());
		} else {
			holder.photo.setImageResource(R.drawable.add_photo);
		}
		String name = "Dependent " + dependent.getId() + ": " + dependent.getName();
		if (dependent.getNickName() != null && !dependent.getNickName().equals("")) {
			name += " (" + dependent.getNickName() + ")";
		}
		holder.name.setText(name);
		String born = "Date of birth: " + dependent.getDateOfBirth();
		if (dependent.getBlood() != null && !dependent.getBlood().equals("")) {
			born += "   Blood type: " + dependent.getBlood();
		}
		holder.dateOfBirth.setText(born);
		holder.medications.setText("Medications: " + medicationsText(dependent.getMedications()));

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, AddDependentActivity.class);
				intent.putExtra("dependent_id", dependent.getId());
				intent.putExtra("id_dep", dependent.getId());
				if (!(context instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * The list joins the first medication and the further ones with ", ", so an empty first one
	 * leaves a leading ", "; that is dropped here.
	 */
	private static String medicationsText(String medications) {
		if (medications == null) {
			return "";
		}
		String text = medications.trim();
		while (text.startsWith(",")) {
			text = text.substring(1).trim();
		}
		return text;
	}
}
