/*
 * Pairs a selected CreditCardClientData with its position. Both values are set in the constructor
 * and exposed only through getters, so the event never changes after it is created.
 */
package hu.brarodor.android.loginetwebshop.event;

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CreditCardClientData;

public class CreditCardSelectedEvent {
  /**
   * Position of the selected credit card
   */
  private int position;
  private CreditCardClientData creditCard;

  public CreditCardSelectedEvent(int position, CreditCardClientData creditCard) {
    this.position = position;
    this.creditCard = creditCard;
  }

  public int getPosition() {
    return position;
  }
  public CreditCardClientData getCreditCard() {
    return creditCard;
  }
}
