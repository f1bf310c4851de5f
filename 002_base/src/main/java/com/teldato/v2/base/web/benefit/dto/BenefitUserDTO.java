package com.teldato.v2.base.web.benefit.dto;

import java.io.Serializable;

/**
 * User part of BenefitDTO. Serializable, because BenefitDTO serializes it.
 */
public class BenefitUserDTO implements Serializable {
	private static final long serialVersionUID = 7143857966347832486L;
}
