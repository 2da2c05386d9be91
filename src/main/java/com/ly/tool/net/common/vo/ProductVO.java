/*
 * Product entry with a SKU, a name, a BigDecimal price and its feature list. It also has a checked
 * flag that the client toggles to track selection; only checked has a setter.
 */
package com.ly.tool.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

public class ProductVO {
    private String sku;
    private String name;
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;
    /**
     * 客户端选中状态
     */
    private boolean checked;

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
