/*
 * Lists the questions of a questionnaire, each row showing the question text above a nested
 * RecyclerView of its options. The layout of the options depends on type. With type 1 they form a
 * vertical list, whose child adapter is multi-choice for item type 1 and single-choice for item
 * type 2. With type 2 they form a two-column grid of option cards. Each child tap is forwarded as
 * (question position, option position) through OnChildClickListener, and a tap on a multi-choice
 * row's submit button goes through OnClickItemListener; both listeners must be set before any tap
 * reaches them.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.NutritionAnswBeen;

import java.util.List;

public class NutritionAnswerAdapter extends RecyclerView.Adapter {

    private Context context;
    private ViewHoudler viewHoudler;
    List<NutritionAnswBeen.DataBean> data;
    private OnClickItemListener onClickItemListener;
    /**
     * Chooses the layout for all rows: 1 for the vertical list, 2 for the grid. Any other value
     * leaves the nested list without a new adapter.
     */
    private int type;
    public NutritionAnswerAdapter(Context context, List<NutritionAnswBeen.DataBean> data,int type) {
        this.context = context;
        this.data = data;
        this.type=type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.nutritanswer_item, null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        viewHoudler = (ViewHoudler) viewHolder;
        viewHoudler.subject.setText(data.get(position).getItemName());


        // Any exception while building a row is swallowed, which leaves the row with only its
        // question text set.
        try{
            if(type==1){
                // A new child adapter is built on every bind, so its selection maps restart all
                // false whenever the row is rebound. For multi-choice rows, the child's bind then
                // also resets the option beans' checked flags.
                final List<NutritionAnswBeen.DataBean.OptListBean> optList=data.get(position).getOptList();
                viewHoudler.recycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                if(data.get(position).getItemType()==1) {
                    viewHoudler.nestquest.setVisibility(View.VISIBLE);
                    NutritionAnsChildrenAdapter childrenAdapter = new NutritionAnsChildrenAdapter(context, optList, 1);
                    // The child adapter is wrapped in RecyclerAdapterWithHF and the wrapper is set
                    // on the nested list, but the listeners are still set on the child adapter
                    // itself.
                    final RecyclerAdapterWithHF mAddFooterAdapter = new RecyclerAdapterWithHF(childrenAdapter);
                    viewHoudler.recycler.setAdapter(mAddFooterAdapter);

                    childrenAdapter.setOnPlayClickListener(new NutritionAnsChildrenAdapter.OnPlayClickListener() {
                        @Override
                        public void onItemClick(int positions,boolean isclick) {
                            // Multi-choice taps go to multsuccess along with the child's isclick
                            // flag, which the child always passes as true.
                            onItemClickListener.multsuccess(position, positions,isclick);
                        }
                    });
                    //点击提交按钮
                    viewHoudler.nestquest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickItemListener.submit(position);
                        }
                    });
                    // The last question hides its submit button. For example, with 5 questions,
                    // row 4 shows no button even though it was made visible above.
                    if(position==data.size()-1){
                        viewHoudler.nestquest.setVisibility(View.GONE);
                    }
                }else if(data.get(position).getItemType()==2) {
                    // Single-choice rows have no submit button; each choice is reported at once
                    // through success.
                    viewHoudler.nestquest.setVisibility(View.GONE);

                    NutritionAnsChildrenAdapter childrenAdapter = new NutritionAnsChildrenAdapter(context, optList, 2);
                    final RecyclerAdapterWithHF mAddFooterAdapter = new RecyclerAdapterWithHF(childrenAdapter);
                    viewHoudler.recycler.setAdapter(mAddFooterAdapter);

                    childrenAdapter.setOnPlayClickListener(new NutritionAnsChildrenAdapter.OnPlayClickListener() {
                        @Override
                        public void onItemClick(int positions,boolean isclick) {
                            onItemClickListener.success(position, positions);
                        }
                    });
                }
            }else if(type==2){
                final List<NutritionAnswBeen.DataBean.OptListBean> optList=data.get(position).getOptList();
                // Two columns: options 0 and 1 share the first row, and options 2 and 3 the
                // second.
                viewHoudler.recycler.setLayoutManager(new GridLayoutManager(context,2));

                NutritionAnsChildrenGrideAdapter childrenAdapter = new NutritionAnsChildrenGrideAdapter(context, optList);
                final RecyclerAdapterWithHF mAddFooterAdapter = new RecyclerAdapterWithHF(childrenAdapter);
                viewHoudler.recycler.setAdapter(mAddFooterAdapter);

                childrenAdapter.setOnPlayClickListener(new NutritionAnsChildrenGrideAdapter.OnPlayClickListener() {
                    @Override
                    public void onItemClick(int positions) {
                        onItemClickListener.success(position, positions);
                    }
                });
            }
        }catch (Exception e){

        }

    }

    /**
     * Receives option taps from every row, with the row position captured when that row was bound.
     */
    private NutritionAnswerAdapter.OnChildClickListener onItemClickListener;

    public interface OnChildClickListener {
        void success(int position,int posit);

        void multsuccess(int position,int posit,boolean isclick);
    }

    public void setOnChildPositionListener(NutritionAnswerAdapter.OnChildClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called with the question position when that question's submit button is tapped.
     */
    public interface OnClickItemListener {
        void submit(int position);
    }

    public void setOnclickitemListener(NutritionAnswerAdapter.OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {

        TextView subject;
        RecyclerView recycler;
        Button nestquest;

        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            subject = itemView.findViewById(R.id.subject);
            recycler = itemView.findViewById(R.id.recycler);
            nestquest = itemView.findViewById(R.id.nestquest);
        }
    }
}
