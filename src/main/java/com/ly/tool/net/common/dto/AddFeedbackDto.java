/*
 * Request body with two strings, information and content, both set once in the constructor.
 */
package com.ly.tool.net.common.dto;

import com.ly.tool.net.BaseDto;

public class AddFeedbackDto extends BaseDto {
    private String information;
    private String content;

    public AddFeedbackDto(String information, String content) {
        this.information = information;
        this.content = content;
    }
}
