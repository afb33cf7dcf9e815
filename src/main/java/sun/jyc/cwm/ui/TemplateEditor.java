/*
 * Shows a dialog for naming a template of one of three config kinds, either creating it or
 * renaming an existing one. A static start method stores the config, the callback and the kind on
 * a new instance before showing it. initView then fills the name field, building a fresh config
 * when none was passed. save writes the config through the matching DAO on SUNApplication.db,
 * reports the row id to the callback, and closes the dialog.
 */
package sun.jyc.cwm.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import sun.jyc.cwm.R;
import sun.jyc.cwm.common.BaseDialogFragment;
import sun.jyc.cwm.common.SUNApplication;
import sun.jyc.cwm.databinding.DlgTemplateEditBinding;
import sun.jyc.cwm.ui.hb.bean.HBCfg;
import sun.jyc.cwm.ui.hb.presenter.HBPresenter;
import sun.jyc.cwm.ui.leica.bean.LeicaCfg;
import sun.jyc.cwm.ui.leica.presenter.LeicaPresenter;
import sun.jyc.cwm.ui.sony.bean.SonyCfg;
import sun.jyc.cwm.ui.sony.presenter.SonyPresenter;

public class TemplateEditor extends BaseDialogFragment {
    DlgTemplateEditBinding binding;
    /**
     * Must be set before save runs, because save calls it without a null check.
     */
    TemplateCallBack callBack;
    /**
     * Only the config that matches type is used; the other two stay null.
     */
    LeicaCfg leicaCfg;
    HBCfg hbCfg;
    SonyCfg sonyCfg;

    /**
     * Values of type, which choose the config field and DAO that initView and save use. A type
     * that was never assigned reads 0, the Leica kind.
     */
    static final int TYPE_LEICA = 0;
    static final int TYPE_HB = 1;
    static final int TYPE_SONY = 2;
    int type;

    /**
     * A null cfg opens the dialog in create mode, and initView then builds a new template to fill
     * in.
     */
    public static void startLeica(FragmentManager fragmentManager,
                              LeicaCfg cfg,
                              TemplateCallBack callBack) {
        // The fields are assigned before show, so they are in place when initView reads them.
        TemplateEditor dialog = new TemplateEditor();
        dialog.callBack = callBack;
        dialog.leicaCfg = cfg;
        dialog.type  = TYPE_LEICA;
        dialog.show(fragmentManager, "TemplateEditor");
    }

    public static void startHB(FragmentManager fragmentManager,
                              HBCfg cfg,
                              TemplateCallBack callBack) {
        TemplateEditor dialog = new TemplateEditor();
        dialog.callBack = callBack;
        dialog.hbCfg = cfg;
        dialog.type = TYPE_HB;
        dialog.show(fragmentManager, "TemplateEditor");
    }

    public static void startSony(FragmentManager fragmentManager,
                              SonyCfg cfg,
                              TemplateCallBack callBack) {
        TemplateEditor dialog = new TemplateEditor();
        dialog.callBack = callBack;
        dialog.sonyCfg = cfg;
        dialog.type = TYPE_SONY;
        dialog.show(fragmentManager, "TemplateEditor");
    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DlgTemplateEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        binding.btnSave.setOnClickListener(this::save);
        binding.btnCancel.setOnClickListener(this::cancel);
        // Tracks whether a config was built here. It only picks the title and button labels; save
        // decides between insert and update from the config's id instead.
        boolean isCreate = false;
        if (type == TYPE_LEICA) {
            if (leicaCfg == null) {
                isCreate = true;
                leicaCfg = LeicaPresenter.createNewTemplate(getActivity());
            }
            binding.templateName.setText(leicaCfg.templateName);
        } else if (type == TYPE_HB) {
            if (hbCfg == null) {
                isCreate = true;
                hbCfg = HBPresenter.createNewTemplate(getActivity());
            }
            binding.templateName.setText(hbCfg.templateName);
        }else if (type == TYPE_SONY) {
            if (sonyCfg == null) {
                isCreate = true;
                sonyCfg = SonyPresenter.createNewTemplate(getActivity());
            }
            binding.templateName.setText(sonyCfg.templateName);
        }
        if (isCreate) {
            binding.tvTitle.setText(R.string.create_template);
            binding.btnSave.setText(R.string.add);
        } else {
            binding.tvTitle.setText(R.string.edit_template);
            binding.btnSave.setText(R.string.save);
        }


    }

    /**
     * Inserts when the config's id is null and updates otherwise, copying the name field into
     * templateName first. The empty-name check applies only to the insert path: it returns before
     * dismiss, so the dialog stays open and nothing is written.
     */
    protected void save(View v) {
        if (type == TYPE_LEICA) {
            if (leicaCfg.id == null) {
                if (binding.templateName.getText().toString().length() == 0) {
                    return;
                }
                leicaCfg.templateName = binding.templateName.getText().toString();
                // insertData returns an array of row ids. The first belongs to this config and is
                // narrowed to int for the id field and the callback.
                long id = SUNApplication.db.leicaCfgDao().insertData(leicaCfg)[0];
                leicaCfg.id = (int) id;
                callBack.onTemplateAdd((int) id);
            } else {
                leicaCfg.templateName = binding.templateName.getText().toString();
                SUNApplication.db.leicaCfgDao().update(leicaCfg);
                callBack.onTemplateEdit(leicaCfg.id);
            }
        }else if (type == TYPE_HB) {
            if (hbCfg.id == null) {
                if (binding.templateName.getText().toString().length() == 0) {
                    return;
                }
                hbCfg.templateName = binding.templateName.getText().toString();
                long id = SUNApplication.db.hbCfgDao().insertData(hbCfg)[0];
                hbCfg.id = (int) id;
                callBack.onTemplateAdd((int) id);
            } else {
                hbCfg.templateName = binding.templateName.getText().toString();
                SUNApplication.db.hbCfgDao().update(hbCfg);
                callBack.onTemplateEdit(hbCfg.id);
            }
        }else if (type == TYPE_SONY) {
            if (sonyCfg.id == null) {
                if (binding.templateName.getText().toString().length() == 0) {
                    return;
                }
                sonyCfg.templateName = binding.templateName.getText().toString();
                long id = SUNApplication.db.sonyCfgDao().insertData(sonyCfg)[0];
                sonyCfg.id = (int) id;
                callBack.onTemplateAdd((int) id);
            } else {
                sonyCfg.templateName = binding.templateName.getText().toString();
                SUNApplication.db.sonyCfgDao().update(sonyCfg);
                callBack.onTemplateEdit(sonyCfg.id);
            }
        }
        // Reached after either write. A type that matches no branch writes nothing but still
        // closes the dialog.
        dismiss();
    }

    protected void cancel(View v) {
        dismiss();
    }

    /**
     * Receives the row id after save: onTemplateAdd for a new row, onTemplateEdit for an updated
     * one.
     */
    public interface TemplateCallBack {
        void onTemplateAdd(int templateId);

        void onTemplateEdit(int templateId);
    }
}
