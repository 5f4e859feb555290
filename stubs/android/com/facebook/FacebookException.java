package com.facebook;

/**
 * Stand-in for Facebook's FacebookException: a failed login (the stand-in login never fails; a
 * login ends in success or cancel).
 */
public class FacebookException extends RuntimeException {
}
