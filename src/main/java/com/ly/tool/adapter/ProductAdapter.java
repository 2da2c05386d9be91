/*
 * Shows purchasable products as selectable cards and tracks which one the user has picked.
 * setDatas replaces the list and redraws it. Each bind styles a card by its product's own checked
 * flag, then fills in a feature summary and the price. A click clears every checked flag in the
 * list, marks the clicked product, stores it as checkedProduct and redraws all rows. So the flags
 * on the product objects, not the field alone, decide how the cards look.
 */
package com.ly.tool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.tool.R;
import com.ly.tool.net.common.vo.ProductVO;
import com.ly.tool.util.Linq;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setDatas is called; getItemCount reports 0 while it is null, so no row is bound
     * before then.
     */
    private List<ProductVO> datas;
    private ProductVO checkedProduct;

    private final Context context;
    private final PayAdapterListener payAdapterListener;

    public ProductAdapter(Context context,PayAdapterListener payAdapterListener) {
        this.context = context;
        this.payAdapterListener = payAdapterListener;
    }
    
    public ProductVO getCheckedProduct() {
        return checkedProduct;
    }
    
    /**
     * Only stores the reference: it neither sets the product's checked flag nor redraws, so the
     * cards keep their current look.
     */
    public ProductAdapter setCheckedProduct(ProductVO checkedProduct) {
        this.checkedProduct = checkedProduct;
        return this;
    }
    
    public ProductAdapter setDatas(List<ProductVO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
        return this;
    }
    
    public List<ProductVO> getDatas() {
        return datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ProductVO productVO = datas.get(position);

        viewHolder.itemRoot.setBackgroundResource(productVO.getChecked() ? R.drawable.item_pay_selected : R.drawable.item_pay_default);
        // Checked cards get colored text and a selected background; unchecked ones get white text.
        viewHolder.tvTime.setTextColor(productVO.getChecked() ? Color.parseColor("#A54B00") : Color.parseColor("#FFFFFF"));
        viewHolder.tvMoney.setTextColor(productVO.getChecked() ? Color.parseColor("#FBDBA7") : Color.parseColor("#FFFFFF"));
        viewHolder.tvUnit.setTextColor(productVO.getChecked() ? Color.parseColor("#FBDBA7") : Color.parseColor("#FFFFFF"));

        String productFeatureStr = getProductFeatureStr(productVO);
        viewHolder.tvTime.setText(productFeatureStr);
        // stripTrailingZeros followed by toPlainString turns 19.900 into "19.9" and 20.00 into
        // "20", never exponent form such as 2E+1.
        viewHolder.tvMoney.setText(productVO.getPrice().stripTrailingZeros().toPlainString());
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final View itemRoot;
        private final LinearLayout llRecommend;
        private final TextView tvTime;
        private final TextView tvMoney;
        private final TextView tvUnit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot =  itemView.findViewById(R.id.itemRoot);
            this.llRecommend = itemView.findViewById(R.id.llRecommend);
            this.tvTime = itemView.findViewById(R.id.tvTime);
            this.tvMoney = itemView.findViewById(R.id.tvMoney);
            this.tvUnit = itemView.findViewById(R.id.tvUnit);
            // Keeps any click listener already set on the item view; otherwise the holder handles
            // the click itself.
            if(!itemView.hasOnClickListeners()) itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            clearChecked();
            // getAdapterPosition gives the row's current index in datas, which must be non-null
            // because a row only exists when getItemCount was positive.
            checkedProduct = datas.get(getAdapterPosition());
            checkedProduct.setChecked(true);
            // A full redraw is needed because the previously checked row, wherever it sits, must
            // also lose its highlight.
            notifyDataSetChanged();
        }
    }

    private String getProductFeatureStr(ProductVO productVO){
        // Each feature becomes one line and the lines are joined with newlines. A feature limited
        // by both amount and expiry yields amount, amount description, length and unit description
        // run together. One limited by neither yields a fixed permanent-membership label.
        return Linq.of(productVO.getProductFeatures()).map(f->{
            StringBuilder stringBuilder = new StringBuilder();
            if(f.isLimitAmount()){
                stringBuilder.append(f.getAmount()+f.getAmountDesc());
            }
            if(f.isLimitExpireTime()){
                stringBuilder.append(f.getExpireLength()+f.getExpireUnit().getDesc());
            }
            if(!f.isLimitAmount() && !f.isLimitExpireTime()){
                stringBuilder.append("永久会员");
            }
            return stringBuilder.toString();
        }).join("\n");
    }
    
    /**
     * Resets every product's flag so that only the one set next stays checked; does nothing when
     * datas is null.
     */
    private void clearChecked() {
        if(datas != null) {
            for (ProductVO data : datas) {
                data.setChecked(false);
            }
        }
    }

    public interface PayAdapterListener {
        void onCheckMoney(String money);
    }
}
