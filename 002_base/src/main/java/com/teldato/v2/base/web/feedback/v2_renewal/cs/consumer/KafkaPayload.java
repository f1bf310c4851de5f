/*
 * Declares a public class with no fields or methods.
 */
package com.teldato.v2.base.web.feedback.v2_renewal.cs.consumer;

public class KafkaPayload {
}
