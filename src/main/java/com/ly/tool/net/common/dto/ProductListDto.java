package com.ly.tool.net.common.dto;

import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.net.BaseDto;

/**
 * Request body holding one FeatureEnum value, which is set in the constructor.
 */
public class ProductListDto extends BaseDto {
    private FeatureEnum feature;

    public ProductListDto(FeatureEnum feature) {
        this.feature = feature;
    }
}
