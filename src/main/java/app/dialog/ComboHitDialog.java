/*
 * Shows a list of strings in a modal dialog whose single button closes it. The constructor
 * inflates the layout and binds a ComboHitAdapter to the RecyclerView over an empty list, so
 * setItems works before or after show. show() sizes the window to 80% of the screen width and lets
 * outside taps cancel it.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitro.data.business.base.R;
import com.selvitro.data.business.base.adapter.ComboHitAdapter;

import java.util.ArrayList;
import java.util.List;

import click.DebouncedClickListener;

public class ComboHitDialog {

    private Context context;
    private AlertDialog dialog;

    private ComboHitAdapter adapter;

    private RecyclerView recyclerView;
    /**
     * Starts empty and is handed to the adapter in setupRecyclerView, so the adapter has a valid,
     * empty list until setItems replaces it.
     */
    private List<String> items = new ArrayList<>();

    public ComboHitDialog(Context context){
        this.context = context;
        createDialog();
    }

    private void createDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_combo_hit_m_business, null);

        TextView leftBtn = customView.findViewById(R.id.tv_dialog_left_btn);
        recyclerView = customView.findViewById(R.id.recycler_view);

        setupRecyclerView();

        leftBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismiss();
            }
        });

        builder.setView(customView);
        dialog = builder.create();
        // Clearing the window background keeps the default dialog frame from drawing behind the
        // custom layout.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    private void setupRecyclerView() {
        adapter = new ComboHitAdapter(R.layout.item_vip_hit_m_business, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void setItems(List<String> items) {
        this.items = items;
        // The adapter receives this same list reference, so the field and the adapter point at one
        // list afterwards.
        adapter.setNewInstance(items);
    }

    public void show(){
        dialog.show();

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Sizing runs after dialog.show() so it acts on the live window; a 1080-pixel-wide screen
        // gives a width of 864.
        params.width = (int)(screenWidth * 0.8);

        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setAttributes(params);
    }
}
