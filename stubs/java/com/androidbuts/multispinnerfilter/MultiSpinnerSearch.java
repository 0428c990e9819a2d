// Stand-in for the MultiSpinnerSearch library's MultiSpinnerSearch view (com.androidbuts.multispinnerfilter),
// not the real library: a spinner whose click opens a multi-choice list with a search box. OK
// stores the chosen flags in the items, shows the chosen names and tells the listener; Cancel
// keeps the previous choice.
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultiSpinnerSearch extends Spinner {

    private List<KeyPairBoolData> items = new ArrayList<>();
    private SpinnerListener listener;
    private String emptyTitle = "";
    private String searchHint = "";

    public MultiSpinnerSearch(Context context) {
        super(context);
        showText("");
    }

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        showText("");
    }

    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }

    /**
     * A position other than -1 marks that item chosen and tells the listener at once.
     */
    public void setItems(List<KeyPairBoolData> items, int position, SpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        if (position != -1) {
            items.get(position).setSelected(true);
            listener.onItemsSelected(items);
        }
        showText(selectedNames());
    }

    @Override
    public boolean performClick() {
        Context context = getContext();
        final boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            checked[i] = items.get(i).isSelected();
        }
        // positions in the filtered list -> positions in items
        final List<Integer> shown = new ArrayList<>();

        final EditText searchET = new EditText(context);
        searchET.setHint(searchHint);
        TextView emptyTV = new TextView(context);
        emptyTV.setText(emptyTitle);
        final ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setEmptyView(emptyTV);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checked[shown.get(position)] = listView.isItemChecked(position);
            }
        });

        final Runnable filter = new Runnable() {
            @Override
            public void run() {
                String query = searchET.getText().toString().toLowerCase();
                shown.clear();
                adapter.clear();
                for (int i = 0; i < items.size(); i++) {
                    String name = items.get(i).getName();
                    if (name != null && name.toLowerCase().contains(query)) {
                        shown.add(i);
                        adapter.add(name);
                    }
                }
                listView.clearChoices();
                for (int j = 0; j < shown.size(); j++) {
                    listView.setItemChecked(j, checked[shown.get(j)]);
                }
            }
        };
        filter.run();
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter.run();
            }
        });

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(searchET);
        layout.addView(emptyTV);
        layout.addView(listView);

        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(checked[i]);
                        }
                        showText(selectedNames());
                        if (listener != null) {
                            listener.onItemsSelected(items);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    private String selectedNames() {
        List<String> names = new ArrayList<>();
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                names.add(item.getName());
            }
        }
        return TextUtils.join(", ", names);
    }

    private void showText(String text) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{text}));
    }
}
