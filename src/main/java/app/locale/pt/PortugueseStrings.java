/*
 * Supplies the Portuguese wording for every text the UiStrings contract asks for, one method per
 * message, label or unit. Most methods return a fixed literal. The methods that take arguments
 * build their result by plain string concatenation, inserting each argument unchanged at a fixed
 * place in the sentence. The class has no fields and no constructor logic, so a result never
 * depends on earlier calls, on call order or on shared state. Callers pick the wording by choosing
 * the method, and they must pass arguments that are already formatted, such as amounts, phone
 * numbers and times.
 */
package app.locale.pt;

/**
 * Portuguese texts for {@link UiStrings}.
 */
public class PortugueseStrings implements UiStrings {

    /**
     * Differs from emailInUseOther, which adds a request to use another address. The two texts are
     * separate literals, so editing one leaves the other unchanged.
     */
    @Override
    public String emailAlreadyInUse() {
        return "E-mail já utilizado";
    }

    @Override
    public String electricianService() {
        return "Eletricista";
    }

    @Override
    public String openSidedTruckWithTrailer() {
        return "Open-sided truck with trailer";
    }

    @Override
    public String sendUsAnEmail() {
        return "Envie-nos um e-mail";
    }

    @Override
    public String customReason() {
        return "Razão personalizada";
    }

    /**
     * The fee is spliced in mid-sentence exactly as given, so the caller supplies the currency
     * formatting. For example, "5,00 €" yields "Será cobrada uma taxa de cancelamento de 5,00 €.
     * Ainda deseja cancelar o pedido?". A null argument becomes the text "null" through Java
     * string concatenation.
     */
    @Override
    public String cancellationFeeWarning(String feeFormatted) {
        return "Será cobrada uma taxa de cancelamento de " + feeFormatted + ". Ainda deseja cancelar o pedido?";
    }

    /**
     * The count arrives as a String and is prefixed to the plural noun with one space, so "3"
     * gives "3 paragens". There is no branch on the value: the same noun follows whatever text is
     * passed.
     */
    @Override
    public String stopsCount(String count) {
        return count + " paragens";
    }

    /**
     * Only prefixes the formatted amount, so "2,50 €" becomes "Incluindo 2,50 €". No rounding or
     * currency handling happens here.
     */
    @Override
    public String includingAmount(String amountFormatted) {
        return "Incluindo " + amountFormatted;
    }

    /**
     * The model name is returned unchanged, with no Portuguese wording added.
     */
    @Override
    public String teslaModel3() {
        return "Tesla Model 3";
    }

    @Override
    public String containerTruck() {
        return "Container truck";
    }

    /**
     * A single-word action label, distinct from callUs, which addresses the user with a pronoun.
     */
    @Override
    public String call() {
        return "Ligar";
    }

    @Override
    public String tooManyPhoneVerificationAttempts() {
        return "Muitas tentativas de verificação de telefone. Por favor, tente novamente mais tarde.";
    }

    /**
     * Returns the same literal as legalOption. The two are independent methods, so callers that
     * rely on both texts matching must keep them in step by hand.
     */
    @Override
    public String legal() {
        return "Legal";
    }

    @Override
    public String use() {
        return "Utilizar";
    }

    /**
     * Identical in text to driverNoShow. Each method holds its own literal, so changing one leaves
     * the other as it is.
     */
    @Override
    public String driverNoShowNotice() {
        return "O motorista não apareceu";
    }

    @Override
    public String garbageTruck() {
        return "Garbage truck";
    }

    @Override
    public String duplicateOrder() {
        return "Pedido duplicado";
    }

    @Override
    public String myLocation() {
        return "Minha localização";
    }

    /**
     * Returns the one-letter seconds unit, while secondsShort returns "seg". nextConnectionAttempt
     * hard-codes "seg" rather than calling either of them.
     */
    @Override
    public String secondsUnit() {
        return "s";
    }

    /**
     * The embedded newline splits the text into two lines wherever the text is shown with line
     * breaks honoured: a statement, then the login question.
     */
    @Override
    public String alreadyRegisteredLogin() {
        return "Parece que já está registado.\nDeseja fazer o Login?";
    }

    @Override
    public String changedMind() {
        return "Mudei de ideias";
    }

    @Override
    public String noDriverAssigned() {
        return "Nenhum motorista atribuído";
    }

    @Override
    public String invalidVerificationCode() {
        return "O código de verificação introduzido é inválido.";
    }

    @Override
    public String doNotCancelOrder() {
        return "Não, não cancelar pedido";
    }

    /**
     * Longer form of tooManyCancellations, adding the request to retry later.
     */
    @Override
    public String tooManyCancellationsRetryLater() {
        return "Demasiados cancelamentos. Tente novamente mais tarde.";
    }

    @Override
    public String downloadNewApp() {
        return "Descarregar nova aplicação";
    }

    /**
     * Returns the same unit text as metersShortLabel. The two are kept as separate literals.
     */
    @Override
    public String metersShort() {
        return "m";
    }

    @Override
    public String insuranceInspector() {
        return "Inspetor de seguros";
    }

    @Override
    public String threeDSecureCardsUnsupported() {
        return "Lamentamos, mas de momento não suportamos cartões com verificação de segurança 3D.";
    }

    @Override
    public String phoneInUse() {
        return "Este telefone está em uso";
    }

    @Override
    public String callUs() {
        return "Ligue-nos";
    }

    /**
     * Ends with a period, while validationFailed returns the same words without one. Choose the
     * method whose punctuation fits the surrounding text.
     */
    @Override
    public String validationError() {
        return "Erro na validação.";
    }

    @Override
    public String metersShortLabel() {
        return "m";
    }

    @Override
    public String registerWithPublicCompany() {
        return "Registar-se numa empresa pública";
    }

    @Override
    public String blackTaxi() {
        return "Táxi preto";
    }

    @Override
    public String workProfile() {
        return "Perfil de trabalho";
    }

    @Override
    public String privacyNotice() {
        return "Aviso de privacidade";
    }

    @Override
    public String cargoMotorcycle() {
        return "Cargo motorcycle";
    }

    /**
     * The emoticon is part of the literal and is shown as typed.
     */
    @Override
    public String configurationErrorUpdate() {
        return "Ups! Parece que existe um erro de configuração na aplicação :( Tente atualizar para a nova versão.";
    }

    @Override
    public String cancellationFee() {
        return "Taxa de cancelamento";
    }

    @Override
    public String userContact() {
        return "Contacto do utilizador";
    }

    /**
     * Paired with enterCvv. This text states the requirement, while enterCvv is the input prompt.
     */
    @Override
    public String cvvRequired() {
        return "O CVV (código de verificação do cartão) é necessário para o pagamento.";
    }

    @Override
    public String auxiliaryDoctor() {
        return "Médico auxiliar";
    }

    /**
     * Fuller sentence than downloadNewApp, which serves as a short action label.
     */
    @Override
    public String downloadNewAppToImprove() {
        return "Por favor, descarregue a nova aplicação para melhorar a sua experiência";
    }

    @Override
    public String riquexoVehicle() {
        return "Riquexó";
    }

    @Override
    public String yes() {
        return "Sim";
    }

    @Override
    public String enterYourName() {
        return "Por favor, introduza o seu nome";
    }

    @Override
    public String informAboutTripsQuestion() {
        return "Gostaria de ser informado sobre os seus percursos?";
    }

    @Override
    public String mail() {
        return "Correio";
    }

    @Override
    public String noInternet() {
        return "Sem Internet";
    }

    @Override
    public String additionalDocuments() {
        return "Documentos adicionais";
    }

    @Override
    public String fareTooHigh() {
        return "A tarifa é muito alta";
    }

    @Override
    public String chooseExistingPhoto() {
        return "Escolher fotografia existente";
    }

    @Override
    public String extraLegalInfoRequired() {
        return "Este serviço requer informações legais suplementares.";
    }

    @Override
    public String enterMergedAccountPassword() {
        return "Digite a palavra-passe da conta que fundiu";
    }

    /**
     * Sentence with a final period, suited to a message body, unlike the short noInternet and
     * noInternetConnection labels.
     */
    @Override
    public String checkInternetConnection() {
        return "Verifique a sua ligação à internet.";
    }

    @Override
    public String transferredToOperationalVersion() {
        return "Viva! Você foi transferido para versão operacional!";
    }

    @Override
    public String emailInUseOther() {
        return "Email já em uso no sistema. Por favor utilize outro.";
    }

    /**
     * The number is placed before the closing question mark, so "+351 210 000 000" yields "Entre
     * em contacto através do número +351 210 000 000?".
     */
    @Override
    public String contactByNumber(String phoneNumber) {
        return "Entre em contacto através do número " + phoneNumber + "?";
    }

    @Override
    public String distributionTruck() {
        return "Camião de distribuição";
    }

    @Override
    public String tooManyEmailVerificationAttempts() {
        return "Muitas tentativas de verificação de e-mail. Por favor, tente novamente mais tarde.";
    }

    @Override
    public String confirmEmailCodePrompt(String email) {
        return "Para confirmar o seu email, digite o código da mensagem que enviamos para " + email;
    }

    @Override
    public String orderWrongDetails() {
        return "Pedido com detalhes errados";
    }

    @Override
    public String remove() {
        return "Remover";
    }

    @Override
    public String publicRegistrationNotAllowed() {
        return "O registo público não é permitido. Por favor, tente registar-se noutra empresa.";
    }

    @Override
    public String smallTow() {
        return "Reboque pequeno";
    }

    @Override
    public String locksmith() {
        return "Serralheiro";
    }

    @Override
    public String vehicleDetails() {
        return "Detalhes do Veiculo";
    }

    @Override
    public String profileNotUpdated() {
        return "O seu perfil não foi atualizado.";
    }

    /**
     * The phone text is appended exactly as passed, so the caller decides on international or
     * local formatting.
     */
    @Override
    public String confirmPhoneCodePrompt(String phone) {
        // Same pattern as confirmEmailCodePrompt: the number ends the sentence with no closing
        // punctuation.
        return "Para confirmar o seu telefone, digite o código da mensagem que enviamos para " + phone;
    }

    @Override
    public String motorcycle() {
        return "Motociclo";
    }

    @Override
    public String tooManyCancellations() {
        return "Demasiados cancelamentos";
    }

    /**
     * A single literal sentence sequence with no parameters. Any time estimate in it is fixed
     * wording, not a computed value.
     */
    @Override
    public String latestVersionCloudUpdating() {
        return "Oh, boa! Parece que tem a versão mais recente da aplicação! Infelizmente, ainda estamos a atualizar a nossa Cloud. Por favor, volte em alguns minutos.";
    }

    @Override
    public String imageUnavailable() {
        return "Imagem indisponível. Por favor, altere a imagem.";
    }

    @Override
    public String confirmAndMerge() {
        return "Confirmar e fundir";
    }

    /**
     * Includes "sua" and ends in a single ellipsis character, not three dots.
     * waitingForLocationEllipsis is the shorter variant without the possessive.
     */
    @Override
    public String waitingForLocation() {
        return "A aguardar a sua localização…";
    }

    @Override
    public String bankServiceError() {
        return "Ups! Ocorreu um erro no serviço do seu banco.";
    }

    /**
     * Abbreviated seconds label, the same word that nextConnectionAttempt writes inline.
     */
    @Override
    public String secondsShort() {
        return "seg";
    }

    @Override
    public String undefinedValue() {
        return "Indefinido";
    }

    @Override
    public String flatbedTruck() {
        return "Flatbed truck";
    }

    @Override
    public String no() {
        return "Não";
    }

    @Override
    public String mercedesMaybach() {
        return "Mercedes Maybach";
    }

    @Override
    public String notRegisteredInAnyCompany() {
        return "Não está registado em nenhuma empresa. Por favor, contacte a empresa para se registar.";
    }

    @Override
    public String cardAddedSuccessfully() {
        return "Cartão de crédito adicionado com sucesso.";
    }

    @Override
    public String enterCvv() {
        return "Introduza o CVV (código de verificação do cartão)";
    }

    @Override
    public String pedicab() {
        return "Pedicab";
    }

    @Override
    public String appUpToDate() {
        return "A aplicação está atualizada";
    }

    @Override
    public String paidByCard() {
        return "Pago com cartão";
    }

    @Override
    public String airportTransfer() {
        return "Airport transfer";
    }

    @Override
    public String van() {
        return "Carrinha";
    }

    @Override
    public String selectEmergencyContact() {
        return "Selecione o contacto de emergência";
    }

    @Override
    public String openSidedTruck() {
        return "Open-sided truck";
    }

    @Override
    public String errorPleaseLoginAgain() {
        return "Ups, ocorreu um erro. Por favor, faça o login novamente.";
    }

    @Override
    public String businessJet() {
        return "Business jet";
    }

    @Override
    public String appUpdate() {
        return "Atualização da aplicação";
    }

    /**
     * The escaped quotes put the button label inside the sentence in lower case. That label is
     * typed here as a literal and is not taken from confirmAndMerge, so renaming the button does
     * not update this text.
     */
    @Override
    public String mergeConfirmationTerms() {
        return "Ao clicar em \"confirmar e fundir\", concorda em fundir as suas contas. Em caso de conflitos, os perfis mais antigos serão usados e os perfis novos em conflito serão eliminados.";
    }

    /**
     * Like the other progress texts (preparing, processing, connecting), this ends in the single
     * "…" character.
     */
    @Override
    public String loggingIn() {
        return "A iniciar sessão…";
    }

    @Override
    public String invalidCode() {
        return "Código inválido";
    }

    @Override
    public String contactUsChat() {
        return "Fale Connosco";
    }

    @Override
    public String claimsAdjuster() {
        return "Ajustador de reivindicações";
    }

    @Override
    public String errorGettingImage() {
        return "Erro ao obter imagem";
    }

    @Override
    public String connectWifi() {
        return "Ligar WiFi";
    }

    @Override
    public String electric() {
        return "Elétrico";
    }

    @Override
    public String allowCameraAccess() {
        return "Permitir que a aplicação utilize a câmara";
    }

    @Override
    public String message() {
        return "Mensagem";
    }

    @Override
    public String mercedesVClass() {
        return "Mercedes V-Class";
    }

    /**
     * The newline separates the error from the instruction to enter the full number in
     * international format.
     */
    @Override
    public String phoneNumberInvalid() {
        return "O número de telefone inserido não é válido.\nPor favor, insira o número completo em formato internacional.";
    }

    @Override
    public String addCreditOrDebitCard() {
        return "Adicionar cartão de crédito ou débito";
    }

    @Override
    public String luxury() {
        return "Luxo";
    }

    @Override
    public String registration() {
        return "Registo";
    }

    @Override
    public String cargoTruck() {
        return "Cargo truck";
    }

    @Override
    public String disconnectedRemotely() {
        return "Foi desconectado remotamente. Deseja voltar a ligar?";
    }

    /**
     * Refers to a visual indicator filling up, as opposed to canRequestAnotherCode, which refers
     * to time expiring.
     */
    @Override
    public String canRequestAnotherSms() {
        return "Pode solicitar outra sms quando a linha estiver cheia.";
    }

    @Override
    public String demoModeNotice() {
        return "Você encontra-se em Modo Demo. Pratique, aprenda a mexer no máximo que conseguir, sem medo de errar.";
    }

    /**
     * The phone is inserted between two fixed sentences. For example, "+351 910 000 000" yields "O
     * código foi enviado via SMS às +351 910 000 000. Por favor, verifique…".
     */
    @Override
    public String codeSentBySms(String phone) {
        return "O código foi enviado via SMS às " + phone + ". Por favor, verifique se recebeu uma SMS com o código de verificação.";
    }

    @Override
    public String errorSaving() {
        return "Erro ao guardar";
    }

    @Override
    public String vehicleBelowLuxuryLevel() {
        return "O veículo não se adequa ao nível de luxo pretendido";
    }

    @Override
    public String privacyPolicy() {
        return "Política de Privacidade";
    }

    @Override
    public String cardNotValidatedWithServices() {
        // One literal containing three sentences. There is no parameter, so it cannot name which
        // services failed.
        return "Não foi possível validar o seu cartão junto de alguns serviços de transporte na área. Ainda conseguirá utilizar este cartão com outros prestadores. Também pode tentar validar novamente mais tarde.";
    }

    @Override
    public String kilometersShort() {
        return "km";
    }

    @Override
    public String takePhoto() {
        return "Tirar fotografia";
    }

    @Override
    public String handyman() {
        return "Faz-tudo";
    }

    @Override
    public String canRequestAnotherCode() {
        return "Pode solicitar outro código quando o tempo expirar";
    }

    /**
     * The number sits mid-sentence after "para o", so "+351 910 000 000" gives "Iremos telefonar
     * dentro de um minuto para o +351 910 000 000 e providenciar o seu código.".
     */
    @Override
    public String callWithinMinute(String phone) {
        return "Iremos telefonar dentro de um minuto para o " + phone + " e providenciar o seu código.";
    }

    @Override
    public String legalOption() {
        return "Legal";
    }

    @Override
    public String phoneAlreadyInUseOnSystem() {
        return "Número de telefone já em uso no sistema. Por favor utilize outro.";
    }

    @Override
    public String invalidPassword() {
        return "Palavra-passe inválida";
    }

    /**
     * The newline splits the notice from the instruction to update.
     */
    @Override
    public String versionOutdated() {
        return "Esta versão está desatualizada.\nPor favor, atualize a aplicação.";
    }

    @Override
    public String clientRequestedCancellation() {
        return "O cliente solicitou o cancelamento";
    }

    @Override
    public String teslaModelX() {
        return "Tesla Model X";
    }

    @Override
    public String save() {
        return "Guardar";
    }

    @Override
    public String newVersionAvailableNews() {
        return "Boas notícias! Existe uma nova versão da aplicação disponível. Por favor, atualize para obter mais recursos e melhor desempenho.";
    }

    @Override
    public String disconnected() {
        return "Desconectado";
    }

    /**
     * The arrow is a literal Unicode character inside the text, marking a settings path. It is not
     * computed.
     */
    @Override
    public String enableNotificationsHint() {
        return "Vá a Configurações → Notificações para ativar as notificações.";
    }

    @Override
    public String milesShort() {
        return "mi";
    }

    @Override
    public String preparing() {
        return "A preparar…";
    }

    @Override
    public String cancel() {
        return "Cancelar";
    }

    @Override
    public String tryAgain() {
        return "Tente novamente";
    }

    /**
     * Appends the argument after one space, so "B" gives "Adicional B". Any text is accepted, not
     * only single letters.
     */
    @Override
    public String additionalLabel(String letter) {
        return "Adicional " + letter;
    }

    @Override
    public String defaultOption() {
        return "Predefinição";
    }

    @Override
    public String error() {
        return "Erro";
    }

    /**
     * The time is appended after "até às" with no trailing punctuation. "14:30" yields "Pedidos
     * suspensos até às 14:30", so the caller must supply the time already formatted.
     */
    @Override
    public String ordersSuspendedUntil(String time) {
        return "Pedidos suspensos até às " + time;
    }

    @Override
    public String tax() {
        return "Imposto";
    }

    @Override
    public String phoneAlreadyLinkedToAccount() {
        return "O número de telefone introduzido já está associado a outra conta.";
    }

    /**
     * Same text as keepOrder. doNotCancelOrder is the longer variant that starts with a refusal.
     */
    @Override
    public String doNotCancel() {
        return "Não cancelar";
    }

    /**
     * Identical to postalCodeLabel. The names separate field use from label use, but the texts are
     * two separate literals.
     */
    @Override
    public String postalCodeInput() {
        return "Código postal";
    }

    /**
     * The countdown is inserted between fixed text and an inline " seg…", so only the number
     * should be passed. "5" gives "Próxima tentativa de ligação em 5 seg…". Passing a value that
     * already carries a unit would repeat the unit.
     */
    @Override
    public String nextConnectionAttempt(String countdown) {
        return "Próxima tentativa de ligação em " + countdown + " seg…";
    }

    @Override
    public String teslaModelS() {
        return "Tesla Model S";
    }

    @Override
    public String bus() {
        return "Autocarro";
    }

    /**
     * Starts in lower case, unlike additionalLabel, so it reads as a fragment inside a longer
     * address. "2" yields "entrada 2".
     */
    @Override
    public String entryLabel(String letter) {
        return "entrada " + letter;
    }

    /**
     * Names the sign-in provider in the message and tells the user to check connectivity.
     */
    @Override
    public String googleConnectionFailed() {
        return "Não foi possível conectar com o Google para autenticação. Por favor, verifique a sua ligação à internet.";
    }

    @Override
    public String editPaymentMethod() {
        return "Editar forma de pagamento";
    }

    @Override
    public String contactUs() {
        return "Entre em contacto";
    }

    @Override
    public String ok() {
        return "Ok";
    }

    @Override
    public String postalCodeLabel() {
        return "Código postal";
    }

    @Override
    public String emailVerification() {
        return "Verificação de e-mail";
    }

    @Override
    public String industrialTow() {
        return "Reboque industrial";
    }

    @Override
    public String driverSubscriptionLimitReached() {
        return "Atingiu o limite de subscrições de motoristas. Por favor, contacte a empresa para obter mais informações.";
    }

    @Override
    public String updateAvailable() {
        return "Atualização disponível";
    }

    @Override
    public String paidByTerminal() {
        return "Pago via terminal";
    }

    @Override
    public String doctor() {
        return "Médico";
    }

    @Override
    public String exceptional() {
        return "Excecional";
    }

    @Override
    public String phoneVerification() {
        return "Verificação do número de telefone";
    }

    @Override
    public String disabledSpecialTransport() {
        return "Transporte especial para pessoas com deficiência";
    }

    /**
     * Prefixes the formatted amount with one space. "12,00 €" yields "Pago 12,00 €".
     */
    @Override
    public String paidAmount(String amountFormatted) {
        return "Pago " + amountFormatted;
    }

    @Override
    public String limousine() {
        return "Limusina";
    }

    @Override
    public String enterValidPhoneNumber() {
        return "Por favor, introduza um número de telefone válido";
    }

    @Override
    public String motoXl() {
        return "Moto XL";
    }

    @Override
    public String goToLocationServices() {
        return "Ir para os serviços de localização";
    }

    @Override
    public String newVersionAvailable() {
        return "Nova versão disponível!";
    }

    @Override
    public String didNotReceiveCode() {
        return "Não recebi um código";
    }

    @Override
    public String allowStoringData() {
        return "Permitir que a aplicação guarde dados no telemóvel";
    }

    @Override
    public String clientNoShow() {
        return "O cliente não apareceu";
    }

    @Override
    public String fakeOrder() {
        return "Pedido falso";
    }

    @Override
    public String oneMoment() {
        return "Só um momento…";
    }

    @Override
    public String appOutOfService() {
        return "De momento, a nossa aplicação está fora de serviço. Por favor, contacte-nos se tiver quaisquer questões.";
    }

    @Override
    public String withChildSeat() {
        return "With child seat";
    }

    @Override
    public String suv() {
        return "SUV";
    }

    @Override
    public String validationFailed() {
        return "Erro na validação";
    }

    @Override
    public String noPublicCompaniesNearby() {
        return "Não existem empresas públicas próximas";
    }

    @Override
    public String speedboat() {
        return "Lancha";
    }

    /**
     * The arguments fill two slots in order, user type first and company second. "motorista" and
     * "Táxis Lda" give "As suas duas contas têm perfis de motorista na empresa Táxis Lda. Não pode
     * fundir…". Swapping the arguments swaps their places in the sentence.
     */
    @Override
    public String conflictingProfilesWarning(String userType, String company) {
        return "As suas duas contas têm perfis de " + userType + " na empresa " + company + ". Não pode fundir duas contas com perfis em conflito.";
    }

    /**
     * Same literal as exit. loggingOut differs only by the trailing ellipsis that marks an action
     * in progress.
     */
    @Override
    public String logout() {
        return "Sair";
    }

    @Override
    public String errorAddingCard() {
        return "Ups! Ocorreu um erro ao tentar adicionar o seu cartão de crédito.";
    }

    @Override
    public String pickupVan() {
        return "Carrinha pickup";
    }

    @Override
    public String settings() {
        return "Definições";
    }

    @Override
    public String ordersSuspendedRetryLater() {
        return "Pedidos suspensos. Tente novamente mais tarde.";
    }

    @Override
    public String yesCancelOrder() {
        return "Sim, cancelar pedido";
    }

    @Override
    public String refueling() {
        return "Refueling";
    }

    @Override
    public String microbus() {
        return "Microbus";
    }

    @Override
    public String minutesShort() {
        return "min";
    }

    @Override
    public String yardsShort() {
        return "yd";
    }

    @Override
    public String rejected() {
        return "Rejeitado";
    }

    @Override
    public String connecting() {
        return "A conectar…";
    }

    @Override
    public String rormork() {
        return "Rormork";
    }

    /**
     * The ellipsis character is the only thing that separates this progress text from logout and
     * exit.
     */
    @Override
    public String loggingOut() {
        return "Sair…";
    }

    @Override
    public String captchaError() {
        return "Erro no Captcha";
    }

    @Override
    public String daysShort() {
        return "d";
    }

    @Override
    public String accountAuthorizationFailed() {
        return "Não foi possível autorizar a sua conta. Por favor, contacte o apoio ao cliente.";
    }

    @Override
    public String lawyer() {
        return "Advogado";
    }

    @Override
    public String driverRequestedCancellation() {
        return "O motorista solicitou o cancelamento";
    }

    @Override
    public String transactionFee() {
        return "Taxa de transação";
    }

    @Override
    public String emailLinkedToAnotherAccount() {
        return "O e-mail selecionado já está associado a outra conta.";
    }

    /**
     * The phone ends the sentence with no period. "+351 910 000 000" yields "Enviámos uma SMS com
     * o código para +351 910 000 000".
     */
    @Override
    public String smsCodeSentTo(String phone) {
        return "Enviámos uma SMS com o código para " + phone;
    }

    /**
     * Text matches driverNoShowNotice. The texts are kept as two independent literals.
     */
    @Override
    public String driverNoShow() {
        return "O motorista não apareceu";
    }

    @Override
    public String processing() {
        return "A processar…";
    }

    /**
     * Shorter than waitingForLocation, without "sua", and also uses the single ellipsis character.
     */
    @Override
    public String waitingForLocationEllipsis() {
        return "A aguardar localização…";
    }

    @Override
    public String accountSuspended() {
        return "A sua conta foi suspensa. Por favor, contacte o apoio ao cliente.";
    }

    @Override
    public String helicopter() {
        return "Helicóptero";
    }

    @Override
    public String cleaningTeam() {
        return "Equipa de limpeza";
    }

    @Override
    public String exit() {
        return "Sair";
    }

    @Override
    public String unexpectedAuthenticationError() {
        return "Erro inesperado durante a autenticação. Por favor, tente novamente.";
    }

    @Override
    public String wrongTotalPrice() {
        return "Preço total incorreto";
    }

    @Override
    public String classic() {
        return "Clássico";
    }

    /**
     * The newline separates the error statement from the correction request.
     */
    @Override
    public String invalidEmail() {
        return "O e-mail inserido não é válido.\nPor favor insira corretamente o seu e-mail.";
    }

    @Override
    public String authenticationFailed() {
        return "Falha na Autenticação";
    }

    @Override
    public String markOnMap() {
        return "Assinalar no mapa";
    }

    @Override
    public String blackCar() {
        return "Carro preto";
    }

    @Override
    public String noCarsAvailable() {
        return "Sem carros disponíveis";
    }

    @Override
    public String personalInformation() {
        return "Informação Pessoal";
    }

    @Override
    public String yacht() {
        return "Iate";
    }

    @Override
    public String noConnection() {
        return "Sem ligação";
    }

    @Override
    public String phoneVerificationExpired() {
        return "O prazo de verificação do telefone expirou. Por favor, tente novamente.";
    }

    @Override
    public String codeSentToEmail(String email) {
        return "Enviámos-lhe um código às " + email + ". Por favor verifique no seu e-mail o código de verificação.";
    }

    @Override
    public String deletePhoto() {
        return "Eliminar fotografia";
    }

    @Override
    public String emergencyCall() {
        return "Chamada de emergência";
    }

    @Override
    public String ambulance() {
        return "Ambulância";
    }

    @Override
    public String cancelOrder() {
        return "Cancelar pedido";
    }

    @Override
    public String economy() {
        return "Económico";
    }

    @Override
    public String cancellationTemporarilyUnavailable() {
        return "Cancelamento temporariamente indisponível. Por favor, tente novamente mais tarde.";
    }

    @Override
    public String perHour() {
        return "Por hora";
    }

    @Override
    public String callMeAgain() {
        return "Telefonem-me novamente";
    }

    @Override
    public String termsAndConditions() {
        return "Termos e Condições";
    }

    @Override
    public String mediumTow() {
        return "Reboque médio";
    }

    @Override
    public String business() {
        return "Empresarial";
    }

    @Override
    public String appNotCompatibleWithPlatform() {
        return "A sua aplicação não funciona com o sistema Lumaro.";
    }

    @Override
    public String paidByThirdParty() {
        return "Pago através de serviço de terceiros";
    }

    /**
     * Joins the fixed prefix, the user type and the name with single spaces. "cliente" and "Ana"
     * give "Contacto do utilizador cliente Ana". An empty name still leaves a trailing space.
     */
    @Override
    public String userContactWithName(String userType, String name) {
        return "Contacto do utilizador " + userType + " " + name;
    }

    @Override
    public String paidByCash() {
        return "Pago com dinheiro";
    }

    @Override
    public String driverVeryFar() {
        return "O motorista está muito longe";
    }

    @Override
    public String minivan() {
        return "Monovolume";
    }

    @Override
    public String plumber() {
        return "Canalizador";
    }

    @Override
    public String hoursShort() {
        return "h";
    }

    @Override
    public String addInformation() {
        return "Adicionar informação";
    }

    @Override
    public String errorTryAgain() {
        return "Ocorreu um erro. Por favor, tente novamente.";
    }

    @Override
    public String callRequestsUnavailable() {
        return "Infelizmente, as solicitações de chamadas não estão disponíveis agora. Por favor, tente reenviar o código sms novamente.";
    }

    @Override
    public String cargoMinibus() {
        return "Cargo minibus";
    }

    @Override
    public String enterCurrentAccountPassword() {
        return "Digite a sua palavra-passe para a conta corrente";
    }

    @Override
    public String signOutConfirmation() {
        return "Tem a certeza que deseja sair da sua conta?";
    }

    @Override
    public String womenDriveWomen() {
        return "Mulheres conduzem mulheres";
    }

    /**
     * Duplicates doNotCancel word for word. The method name describes the intent, while the
     * literal is shared text.
     */
    @Override
    public String keepOrder() {
        return "Não cancelar";
    }

    @Override
    public String copyright() {
        return "Direitos de Autor";
    }

    @Override
    public String noInternetConnection() {
        return "Sem ligação à internet";
    }

    @Override
    public String switchAccount() {
        return "Trocar de conta";
    }

    /**
     * The error code opens the sentence and the description follows the colon. For example, "E401"
     * and "token expirado" give "E401 ocorreu durante a autenticação: token expirado". A null
     * value appears as "null".
     */
    @Override
    public String authenticationErrorOccurred(String errorCode, String errorDescription) {
        return errorCode + " ocorreu durante a autenticação: " + errorDescription;
    }

    @Override
    public String insufficientFunds() {
        return "Sem fundos suficientes";
    }

    @Override
    public String permissionRequired() {
        return "Permissão necessária";
    }

    @Override
    public String babysitter() {
        return "Babysitter";
    }

    @Override
    public String expired() {
        return "Expirado";
    }

    @Override
    public String emailVerificationExpired() {
        return "O prazo de verificação do e-mail expirou. Por favor, tente novamente.";
    }

    @Override
    public String oneString() {
        return "1";
    }

    @Override
    public String rejectService() {
        return "Rejeitar serviço";
    }

    @Override
    public String verificationRequestFailed() {
        return "O pedido de verificação falhou. Por favor, tente novamente.";
    }

    @Override
    public String justTestingApp() {
        return "Simplesmente a testar a aplicação";
    }

    @Override
    public String startTrip() {
        return "Iniciar viagem";
    }

    @Override
    public String arrived() {
        return "Cheguei";
    }

    @Override
    public String nextStop() {
        return "Próxima paragem";
    }

    @Override
    public String finishTrip() {
        return "Terminar viagem";
    }

    /**
     * Statement that the cancellation fee was charged. The amount is not included, unlike
     * cancellationFeeWarning, which takes the formatted fee.
     */
    @Override
    public String passengerCharged() {
        return "Foi cobrada ao cliente a taxa de cancelamento.";
    }

    /**
     * Question shown before starting a trip away from the pickup point. The text has no
     * parameters, so distance is not reported.
     */
    @Override
    public String farFromPickup() {
        return "Afastou-se do local de recolha. Deseja iniciar a viagem?";
    }

    @Override
    public String shortTrip() {
        return "A viagem é muito curta. Tem a certeza?";
    }

    @Override
    public String cancelOrderQuestion() {
        return "Deseja mesmo cancelar o pedido?";
    }

    /**
     * Confirmation that the customer was told of the arrival, in the same driver-side group as
     * arrived and startTrip.
     */
    @Override
    public String passengerNotified() {
        return "O cliente foi avisado da sua chegada.";
    }

}
