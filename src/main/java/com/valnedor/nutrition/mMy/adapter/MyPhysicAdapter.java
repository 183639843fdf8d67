/*
 * Shows sport test results in myphy_item rows: item name, numeric grade as text, a progress bar
 * filled by the grade, and the assessment level. The progress bar's scale depends on where the
 * result came from: two named sources use a 0–5 scale and every other source uses 0–100.
 */
package com.valnedor.nutrition.mMy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mMy.been.MySportBeen;

import java.util.List;

public class MyPhysicAdapter extends RecyclerView.Adapter {
    private Context context;
    private ViewHoudler viewHoudler;
    List<MySportBeen.DataBean.SportTestlistMapBean> list;

    public MyPhysicAdapter(Context context,List<MySportBeen.DataBean.SportTestlistMapBean> list) {

        this.context = context;
        this.list =list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.myphy_item,viewGroup,false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHoudler = (ViewHoudler) viewHolder;
        viewHoudler.name.setText(list.get(i).getItemname());
        viewHoudler.title.setText(list.get(i).getAssessgrade()+"");
        // getAddsource must not be null, since equals is called on it. Example: a grade of 3 from
        // 幼儿体能测试 fills 3/5 of the bar, while the same grade from another source fills 3/100.
        if (list.get(i).getAddsource().equals("幼儿体能测试")){
            viewHoudler.progress.setMax(5);
        }else if (list.get(i).getAddsource().equals("国民体质测定标准")){
            viewHoudler.progress.setMax(5);

        } else {
            viewHoudler.progress.setMax(100);
        }

        // The max is set first because ProgressBar clamps progress to its max; setting progress
        // first on a holder recycled with max 5 would cap a grade of 80 at 5.
        viewHoudler.progress.setProgress(list.get(i).getAssessgrade());
        viewHoudler.assess.setText(list.get(i).getAssesslevel());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class ViewHoudler extends RecyclerView.ViewHolder{
        TextView name;
        TextView assess;
        ProgressBar progress;
        TextView title;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            assess = (TextView) itemView.findViewById(R.id.assess);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

}
