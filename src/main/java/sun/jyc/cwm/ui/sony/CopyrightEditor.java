package sun.jyc.cwm.ui.sony;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sun.jyc.cwm.common.BaseDialogFragment;
import sun.jyc.cwm.databinding.DlgCopyrightEditBinding;
import sun.jyc.cwm.ui.sony.adapter.CopyrightAdapter;
import sun.jyc.cwm.ui.sony.bean.CopyrightBean;
import sun.jyc.cwm.ui.sony.presenter.SonyPresenter;

public class CopyrightEditor extends BaseDialogFragment implements CopyrightAdapter.Callback {

    public final static String TAG = "CopyrightEditor";

    DlgCopyrightEditBinding b;

    ExecutorService executorService;
    /**
     * Bound to the main looper so that initAdapter, posted from the worker, runs where views may
     * be changed.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    List<CopyrightBean> list;
    CopyrightAdapter adapter;

    public static void start(FragmentManager fragmentManager) {
        new CopyrightEditor().show(fragmentManager, TAG);
    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DlgCopyrightEditBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    protected void initView() {
        b.rv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        b.btnCopyA.setOnClickListener(this::clickA);
        b.btnCopyC.setOnClickListener(this::clickC);
        b.btnSave.setOnClickListener(this::save);
        b.btnCancel.setOnClickListener(this::cancel);
    }

    @Override
    protected void initData() {
        executorService = Executors.newCachedThreadPool();
        list = new ArrayList<>();
        // The list is read off the main thread. The adapter is attached only after the data
        // arrives, so the list stays empty until then. The pool ends once that one read is done.
        executorService.execute(() -> {
            list.addAll(SonyPresenter.getCopyRightList());
            handler.post(this::initAdapter);
        });
        executorService.shutdown();
    }

    private void initAdapter() {
        // The dialog may have been closed before the list arrived.
        if (getContext() == null) return;
        adapter = new CopyrightAdapter(list, requireContext(), this);
        adapter.setOnItemClickListener(this::onItemClick);
        b.rv.setAdapter(adapter);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Replaces whatever is typed with the chosen entry's value.
        b.copyright.setText(list.get(position).value);
    }

    private void clickA(View v) {
        // Inserts at index 0, so the symbol always goes before the current text, and each tap adds
        // one more.
        b.copyright.getEditableText().insert(0, "@");
    }

    private void clickC(View v) {
        b.copyright.getEditableText().insert(0, "© ");
    }

    private void save(View v) {
        String text = b.copyright.getText().toString();
        // An empty field leaves the dialog open and stores nothing.
        if (text.isEmpty()) {
            return;
        }

        SonyPresenter.addCopyright(text);
        dismiss();
    }

    private void cancel(View v) {
        dismiss();
    }

    @Override
    public void onRemove(int position) {
        // The entry is taken out of the shown list before the adapter is told.
        // notifyItemRangeChanged then rebinds the later items so their remove buttons capture
        // their new positions. Storage is updated last with the removed bean.
        CopyrightBean bean = list.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, list.size() - position);
        SonyPresenter.deleteCopyright(bean);
    }

}
