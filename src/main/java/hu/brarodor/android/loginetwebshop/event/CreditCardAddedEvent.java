/*
 * Wraps one CreditCardClientData as an event payload. The card is set in the constructor and
 * afterwards is only read.
 */
package hu.brarodor.android.loginetwebshop.event;

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CreditCardClientData;

public class CreditCardAddedEvent {
  private CreditCardClientData creditCard;

  public CreditCardAddedEvent(CreditCardClientData creditCard) {
    this.creditCard = creditCard;
  }

  public CreditCardClientData getCreditCard() {
    return creditCard;
  }
}
