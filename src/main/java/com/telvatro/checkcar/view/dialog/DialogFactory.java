package com.telvatro.checkcar.view.dialog;

/**
 * @desc Dialog 工厂
 **/
public class DialogFactory {

}
