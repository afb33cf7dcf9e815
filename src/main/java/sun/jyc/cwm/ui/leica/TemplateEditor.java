/*
 * Dialog for creating or renaming a template of one of two kinds, Leica or HB, chosen by which
 * static starter opens it. A null config means create mode, where initView builds a fresh template
 * through the matching presenter and labels the dialog for adding. On save, a template whose id is
 * still null is inserted through the application database and reported via onTemplateAdd with its
 * new id. Otherwise it is updated and reported via onTemplateEdit, and the dialog then dismisses
 * itself.
 */
package sun.jyc.cwm.ui.leica;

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

public class TemplateEditor extends BaseDialogFragment {
    /**
     * Receives the row id after a successful save.
     */
    public interface TemplateCallBack{
        void onTemplateAdd(int id);
        void onTemplateEdit(int id);
    }
    TemplateCallBack callBack;

    DlgTemplateEditBinding binding;

    LeicaCfg leicaCfg;
    HBCfg hbCfg;
    /**
     * Selects which of leicaCfg or hbCfg is used, and only the field matching type is read.
     */
    static final int TYPE_LEICA=0;
    static final int TYPE_HB=1;
    /**
     * Defaults to 0, which is TYPE_LEICA, when no starter sets it.
     */
    int type;

    /**
     * State is passed by assigning fields on the new instance before show, so they are in place
     * before the dialog's view is built.
     */
    public static void startHB(FragmentManager fragmentManager,HBCfg cfg, TemplateCallBack callBack){
        TemplateEditor editor=new TemplateEditor();
        editor.callBack=callBack;
        editor.hbCfg=cfg;
        editor.type=TYPE_HB;
        editor.show(fragmentManager,"TemplateEditor");
    }

    public static void startLeica(FragmentManager fragmentManager,LeicaCfg cfg, TemplateCallBack callBack){
        TemplateEditor editor=new TemplateEditor();
        editor.callBack=callBack;
        editor.leicaCfg=cfg;
        editor.type=TYPE_LEICA;
        editor.show(fragmentManager,"TemplateEditor");
    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DlgTemplateEditBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        binding.btnSave.setOnClickListener(this::save);
        binding.btnCancel.setOnClickListener(this::cancel);
        // Becomes true only when a template is built here, and this picks the title and
        // save-button text below.
        boolean isCreate=false;
        if(type==TYPE_LEICA){
            if (leicaCfg==null){
                isCreate=true;
                leicaCfg = LeicaPresenter.createNewTemplate(getActivity());
            }
            binding.templateName.setText(leicaCfg.templateName);
        }else if(type==TYPE_HB){
            if (hbCfg==null){
                isCreate=true;
                hbCfg = HBPresenter.createNewTemplate(getActivity());
            }
            binding.templateName.setText(hbCfg.templateName);

        }
        if(isCreate){
            binding.tvTitle.setText(R.string.create_template);
            binding.btnSave.setText(R.string.add);
        }else {
            binding.tvTitle.setText(R.string.edit_template);
            binding.btnSave.setText(R.string.save);
        }
    }

    protected void cancel(View view){
        TemplateEditor.this.dismiss();
    }

    /**
     * In create mode (id null), an empty name returns early and leaves the dialog open. In edit
     * mode, the text is stored as typed, even when empty.
     */
    protected void save(View view){
        if(type==TYPE_LEICA){
            if (leicaCfg.id==null){
                if (binding.templateName.getText().toString().length()==0){
                    return ;
                }
                leicaCfg.templateName=binding.templateName.getText().toString();
                // insertData returns an array of generated row ids, and the first belongs to the
                // single row inserted. It is narrowed to int and stored back, so a later save
                // would take the update path.
                int id = (int) SUNApplication.db.leicaCfgDao().insertData(leicaCfg)[0];
                leicaCfg.id=id;
                callBack.onTemplateAdd(id);
            }else {
                leicaCfg.templateName=binding.templateName.getText().toString();
                // Rewrites the existing row matched by leicaCfg.id.
                SUNApplication.db.leicaCfgDao().update(leicaCfg);
                callBack.onTemplateEdit(leicaCfg.id);
            }
        }else if(type==TYPE_HB){
            if (hbCfg.id==null){
                if (binding.templateName.getText().toString().length()==0){
                    return ;
                }
                hbCfg.templateName=binding.templateName.getText().toString();
                // Same insert flow as the Leica branch, using the HB table.
                int id = (int) SUNApplication.db.hbCfgDao().insertData(hbCfg)[0];
                hbCfg.id=id;
                callBack.onTemplateAdd(id);
            }else {
                hbCfg.templateName=binding.templateName.getText().toString();
                // Rewrites the existing row matched by hbCfg.id.
                SUNApplication.db.hbCfgDao().update(hbCfg);
                callBack.onTemplateEdit(hbCfg.id);
            }
        }
        // Reached only when a save path ran to completion, because the empty-name returns above
        // skip it.
        TemplateEditor.this.dismiss();
    }
}
