/*
 * Declares four bare constants, START, SUCCESS, ERROR and COMPLETE, with no fields or methods.
 */
package com.obverex.qsh.api.core.enums;

public enum ApiCode {
    START, SUCCESS, ERROR, COMPLETE
}
