package com.teldato.v2.base.web.beta.dto;

import java.io.Serializable;

/**
 * One count series of a beta dashboard chart.
 */
public class BetaChartCountDTO implements Serializable {
    private static final long serialVersionUID = -2134490957600537101L;
}
