package com.telretra.app.domain.exceptions;

/**
 * AppException:
 *  Common abstract class for all exceptions except of third party implementation
 */
public abstract class AppException extends Exception {}
