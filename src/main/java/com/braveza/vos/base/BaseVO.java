package com.braveza.vos.base;

/**
 * Common type of the items that the lists and adapters hold (articles, jobs, events, tutorials...).
 */
public class BaseVO {
}
