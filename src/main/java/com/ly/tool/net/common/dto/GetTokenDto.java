package com.ly.tool.net.common.dto;

import com.ly.tool.net.BaseDto;

/**
 * Request body class that declares no fields of its own.
 */
public class GetTokenDto extends BaseDto {
}
