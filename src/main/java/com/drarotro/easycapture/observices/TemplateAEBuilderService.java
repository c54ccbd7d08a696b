/*
 * Reads an FEC accounting export for one buyer, rebuilds its account entries, groups them by
 * third-party personal account, and derives a default template account entry for the third parties
 * linked to each account. analyseFECFile claims the shared progression indicator and sends an
 * AnalyzeFecFile message to the injected actor. analyseFECFileAsync does the work:
 * buildFECAnalyzers parses and deletes the file, then UpdateAEThirdPartTemplate runs once per
 * analyzer. A template is derived by turning the most used entry's amounts into fake source
 * values, running the index finder and entry builder on them, and checking that the generated
 * entries balance. Progress runs over 10000 items: 3000 for reading the file and 7000 for third
 * parties.
 */
package com.drarotro.easycapture.observices;

import akka.actor.ActorRef;
import akka.pattern.Patterns;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.drarotro.common.request.OBRequestInfo;
import com.drarotro.common.services.ProgressionIndicatorService;
import com.drarotro.common.utils.DataUtil;
import com.drarotro.common.utils.ListOperationUtils;
import com.drarotro.common.utils.OBFileUtil;
import com.drarotro.common.utils.PROGRESSION_STATUS;
import com.drarotro.common.utils.ProgressionIndicator;
import com.drarotro.easycapture.core.accounting.accountingEnvironment.Ledger;
import com.drarotro.easycapture.core.accounting.accounts.Account;
import com.drarotro.easycapture.core.accounting.accounts.personal.PersonalAccount;
import com.drarotro.easycapture.core.accounting.entries.AccountEntry;
import com.drarotro.easycapture.core.accounting.entries.AccountEntryLine;
import com.drarotro.easycapture.core.accounting.entries.Meaning;
import com.drarotro.easycapture.core.accounting.entries.TemplateAccountEntry;
import com.drarotro.easycapture.core.accounting.template.export.OBPairValue;
import com.drarotro.easycapture.core.actors.messages.FECAnalyzerActorMessage;
import com.drarotro.easycapture.core.business.flatDetections.FlatDocumentIndexes;
import com.drarotro.easycapture.core.business.flatDetections.index.IndexInfo;
import com.drarotro.easycapture.core.dao.corporate.BuyerDAO;
import com.drarotro.easycapture.core.dao.corporate.ThirdPartDAO;
import com.drarotro.easycapture.core.model.bean.DocumentBean;
import com.drarotro.easycapture.core.model.exceptions.OBAlreadyProcessingException;
import com.drarotro.easycapture.core.model.part.Buyer;
import com.drarotro.easycapture.core.model.part.ThirdPart;
import com.drarotro.easycapture.core.model.sourceinformation.fdocument.FakeSourceInformation;
import com.drarotro.easycapture.core.model.sourceinformation.fdocument.FakeSourceInformationPart;
import com.drarotro.easycapture.core.model.sourceinformation.fdocument.FakeSourceInformationValue;
import com.drarotro.easycapture.core.services.accounting.AEBuilderParams;
import com.drarotro.easycapture.core.services.accounting.AccountEntryBuilderService;
import com.drarotro.easycapture.core.services.accounting.AccountService;
import com.drarotro.easycapture.core.services.accounting.analyze.FECThirdPartEntriesAnalyzer;
import com.drarotro.easycapture.core.services.document.DocumentTypeService;
import com.drarotro.easycapture.core.services.document.FlatDocumentIndexService;
import com.drarotro.easycapture.core.template.DocumentType;
import com.drarotro.easycapture.core.template.Template;
import com.drarotro.easycapture.core.template.TemplateDao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Named;

import play.Logger;

import src.workflow.finder.IndexesFinder;

public class TemplateAEBuilderService extends ProgressionIndicatorService {

    private static final Logger.ALogger  logger            = Logger.of(TemplateAEBuilderService.class);
    /**
     * Share of the 10000-item scale reserved for reading the file; once parsing ends, progress
     * sits at this value.
     */
    private static final int             progressGapFile        = 3000;
    /**
     * Share of the scale spread evenly over the third-party analyzers; added to progressGapFile,
     * it reaches the 10000 set as the maximum.
     */
    private static final int             progressGapThirdPart           = 7000;
    /**
     * Entries with more lines than this are never handed to an analyzer; an entry of exactly 20
     * lines is still kept.
     */
    private static final int   MAX_ACCOUNT_ENTRY_LINES_SIZE = 20;

    private final BuyerDAO buyerDAO;
    private final AccountService              accountService;
    private final AccountEntryBuilderService  accountEntryBuilderService;
    private final DocumentTypeService           documentTypeService;
    private final TemplateDao templateDao;
    private final IndexesFinder indexesFinder;
    private final FlatDocumentIndexService            flatDocumentIndexService;
    private final ThirdPartDAO               thirdPartDAO;
    private final ActorRef fecAnalyzerActor;

    @Inject
    public TemplateAEBuilderService(BuyerDAO buyerDAO, AccountService accountService,
                                    AccountEntryBuilderService accountEntryBuilderService,
                                    DocumentTypeService documentTypeService,
                                    TemplateDao templateDao, IndexesFinder indexesFinder,
                                    FlatDocumentIndexService flatDocumentIndexService,
                                    ThirdPartDAO thirdPartDAO,
                                    @Named("FECAnalyzerProgressionIndicator") ProgressionIndicator progressionIndicator,
                                    @Named("FECAnalyzerActor") ActorRef fecAnalyzerActor) {
        super(progressionIndicator);
        this.buyerDAO                 = buyerDAO;
        this.accountService                 = accountService;
        this.accountEntryBuilderService     = accountEntryBuilderService;
        this.documentTypeService            = documentTypeService;
        this.templateDao = templateDao;
        this.indexesFinder = indexesFinder;
        this.flatDocumentIndexService = flatDocumentIndexService;
        this.thirdPartDAO               = thirdPartDAO;
        this.fecAnalyzerActor = fecAnalyzerActor;
    }

    public void analyseFECFile(File fecFile,
                               String buyerID,
                               boolean overrideExistingTemplate,
                               OBRequestInfo requestInfo)
                               throws OBAlreadyProcessingException {

        // When the indicator refuses to start, a second request made while an analysis is running
        // is rejected instead of queued.
        if(!getProgressionIndicator().start()){
            throw new OBAlreadyProcessingException("Already processing template change");
        }
        getProgressionIndicator().setTokenUserID(requestInfo);
        // The maximum equals progressGapFile plus progressGapThirdPart, so the values from both
        // phases land on one scale.
        getProgressionIndicator().setMaxItems(10000L);
        // The status is set before the message goes out; the ask future is not awaited, so the
        // method returns once the message is sent, with a 1000 ms reply timeout.
        getProgressionIndicator().setStatus(PROGRESSION_STATUS.IN_PROGRESS);

        // call the actor
        Patterns.ask(fecAnalyzerActor, new FECAnalyzerActorMessage.AnalyzeFecFile(fecFile, buyerID,
                overrideExistingTemplate), 1000L);
    }

    /**
     * Only updates and terminates the indicator and never calls start(), so the start call in
     * analyseFECFile is the only place the indicator is claimed.
     */
    public void analyseFECFileAsync(File fecFile,
                               String buyerID,
                               boolean overrideExistingTemplate) {

        Buyer buyer = buyerDAO.getByID(buyerID);
        // Every exit path must terminate the indicator, or later calls to analyseFECFile are
        // refused. On this early return the file is not deleted, because only buildFECAnalyzers
        // deletes it.
        if(buyer == null || fecFile == null || buyer.getLedgers() == null || buyer.getLedgers().isEmpty()){
            getProgressionIndicator().terminate();
            return;
        }

        // Parsing also advances progress from 0 to 3000 and deletes the file, whatever the
        // outcome.
        List<FECThirdPartEntriesAnalyzer> fecThirdPartEntriesAnalyzers = buildFECAnalyzers(fecFile, buyer);


        // Pins progress at 3000 even when the read stopped early on an error.
        getProgressionIndicator().setCurrentItem(progressGapFile);

        long nbThirdPart = fecThirdPartEntriesAnalyzers.size();
        long nbThirdPartDone = 0;

        for (FECThirdPartEntriesAnalyzer thirdPartAnalyzer : fecThirdPartEntriesAnalyzers) {
            UpdateAEThirdPartTemplate(buyer, thirdPartAnalyzer, overrideExistingTemplate);

            nbThirdPartDone++;
            // Each finished analyzer adds an equal slice: with 4 analyzers, after the second one
            // progress is 3000 + (2/4)*7000 = 6500. With no analyzers the loop never runs, so this
            // division never sees a zero count.
            double currentItem = progressGapFile + (((double) nbThirdPartDone / (double) nbThirdPart) * progressGapThirdPart);
            getProgressionIndicator().setCurrentItem((long) currentItem);
        }

        // Forces the final value to 10000 before the indicator is released.
        getProgressionIndicator().setCurrentItem(10000L);
        getProgressionIndicator().terminate();
    }

    /**
     * Loads the buyer's third parties bound to the analyzer's personal account. A template is
     * rebuilt for one of them only when overriding is requested, when it has no default template,
     * or when its default template lacks minimal binding.
     */
    private void UpdateAEThirdPartTemplate(Buyer buyer, FECThirdPartEntriesAnalyzer thirdPartAnalyzer, boolean overrideExistingTemplate) {

        // Built lazily for the first third party that needs it and then shared with the rest;
        // while it stays null, each such third party triggers another build attempt.
        TemplateAccountEntry       newThirdPartTemplateAccountEntry = null;
        PersonalAccount personalAccount = thirdPartAnalyzer.getThirdpartAccount();
        Iterable<ThirdPart> thirdParts = thirdPartDAO.getThirdpartsFromAccount(buyer.getId(), personalAccount, true);
        for (ThirdPart thirdPart : thirdParts) {
            // A third party may come with a null list; it is created here so the later remove and
            // add calls have a list to act on.
            if(thirdPart.getTemplateAccountEntry() == null){
                thirdPart.setTemplateAccountEntry(new ArrayList<>());
            }
            TemplateAccountEntry templateAccountEntry = thirdPart.getDefaultAccountTemplate();

            if( overrideExistingTemplate || templateAccountEntry == null ||  !templateAccountEntry.containMinimalBinding()){

                if(newThirdPartTemplateAccountEntry == null){
                    newThirdPartTemplateAccountEntry = buildTemplateAccountEntry(buyer, thirdPart, thirdPartAnalyzer);
                }
                else {
                    // The same instance is attached again to the next third party, so any id it
                    // holds is cleared first.
                    newThirdPartTemplateAccountEntry.setId(null);
                }
                if(newThirdPartTemplateAccountEntry != null){

                    // Removing the old default before adding the new one keeps the third party
                    // from holding both templates.
                    if(templateAccountEntry != null){
                        // first remove
                        thirdPart.getTemplateAccountEntry().remove(templateAccountEntry);
                    }

                    // then add the new one
                    thirdPart.addTemplateAccountEntry(newThirdPartTemplateAccountEntry);

                    // update third part
                    thirdPartDAO.saveThirdPart(thirdPart);

                }
            }




        }

    }

    /**
     * Returns null when the most used entry has no lines, no document type matches its ledger
     * type or that type has no default generic template.
     */
    protected TemplateAccountEntry buildTemplateAccountEntry(Buyer buyer, ThirdPart pThirdPart, FECThirdPartEntriesAnalyzer thirdPartAnalyzer) {

        // Picks the account entry with the highest integer value in the analyzer's map: with
        // values 5, 2 and 1, the entry mapped to 5 becomes the model.
        AccountEntry mostUsedAE =  Collections.max(thirdPartAnalyzer.getAccountEntries().entrySet(), Comparator.comparingInt(Map.Entry::getValue)).getKey();
        if(mostUsedAE == null || mostUsedAE.getLineAccountEntries() == null){
            return null;
        }
        // Pairs the model entry with a copy made through its copy constructor, which is the list
        // form changeTemplateAccountEntries receives.
        List<OBPairValue<AccountEntry, AccountEntry>> clonedList = Collections.singletonList(new OBPairValue<>(mostUsedAE, new AccountEntry(mostUsedAE)));

        // Takes the buyer's first document type whose ledger type id equals the type of the model
        // entry's ledger; that ledger comes from the entry's first accepted file line.
        DocumentType docType = ListOperationUtils.firstOrDefault(Lists.newArrayList(documentTypeService.getFromBuyer(buyer.getId())), d -> d.getLedgerTypeID() != null && d.getLedgerTypeID().equals(mostUsedAE.getLedger().getLedgerType()));
        if(docType == null){
            return null;
        }
        Template template = templateDao.getDefaultGenericIndexesTemplateByType(docType.getId());
        if(template == null){
            return null;
        }
        // The first attempt uses only the line amounts and group totals, without the extra zero
        // value.
        FlatDocumentIndexes flatDocumentIndexes = buildFakeFlatDocIndexes(template, mostUsedAE, buyer, false);
        TemplateAccountEntry templateAccountEntry = accountService.changeTemplateAccountEntries(null, clonedList, buyer.getId(), flatDocumentIndexes, docType.getId());

        // The builder gets the template's parent id and the parts of the freshly built template
        // entry; an empty DocumentBean is attached before generation.
        AEBuilderParams aeBuilderParams = accountEntryBuilderService.build(null, flatDocumentIndexes, buyer.getId(), pThirdPart.getId(), template.getParentID(), templateAccountEntry.getTemplateAEParts(), null);
        aeBuilderParams.setDocumentBean(new DocumentBean());

        List<AccountEntry> accountEntry = accountEntryBuilderService.generateAccountEntry(aeBuilderParams);

        // retry with an additional zero value when the generated entries are missing or unbalanced
        if(accountEntry == null || accountEntry.isEmpty() || accountEntry.stream().anyMatch(ae -> !ae.isBalanced())){
            // The retry repeats the same steps with "0.0" added to the source values, and its
            // template entry replaces the first one.
            flatDocumentIndexes = buildFakeFlatDocIndexes(template, mostUsedAE, buyer, true);
            templateAccountEntry = accountService.changeTemplateAccountEntries(null, clonedList, buyer.getId(), flatDocumentIndexes, docType.getId());
            aeBuilderParams = accountEntryBuilderService.build(null, flatDocumentIndexes, buyer.getId(), pThirdPart.getId(), template.getParentID(), templateAccountEntry.getTemplateAEParts(), null);
            aeBuilderParams.setDocumentBean(new DocumentBean());
            accountEntry = accountEntryBuilderService.generateAccountEntry(aeBuilderParams);
            // If the retry still yields an unbalanced entry, the template is kept but stripped of
            // all index bindings. A null or empty retry result leaves the retried template as it
            // is.
            if(accountEntry != null && accountEntry.stream().anyMatch(ae -> !ae.isBalanced())){
                templateAccountEntry.removeAllIndexBinding();
            }
        }

        // Whether it holds bindings or not, UpdateAEThirdPartTemplate saves it whenever it is
        // non-null.
        return templateAccountEntry;
    }

    /**
     * Produces the indexes a real document would give, built from fake source values. Both callers
     * pass a template that buildTemplateAccountEntry has already checked for null.
     */
    private FlatDocumentIndexes buildFakeFlatDocIndexes(Template template, AccountEntry pAccountEntry, Buyer pBuyer, boolean addZeroValue) {

        if(template == null){
            return null;
        }

        FakeSourceInformation fakeSourceInformation = buildFakeSourceInformation(pAccountEntry, addZeroValue);
        DocumentBean bean = new DocumentBean(1,0);
        bean.setBuyer(pBuyer);
        // Indexes found without rules and those found from restrictions are merged into one list
        // before the flat detection is built.
        List<IndexInfo> indexInfos = indexesFinder.getIndexesWithoutRules(fakeSourceInformation, template, bean);
        indexInfos.addAll(indexesFinder.getOtherIndexesFromRestriction(fakeSourceInformation, template, bean));


        FlatDocumentIndexes flatDocumentIndexes = flatDocumentIndexService.buildFlatDocumentDetection(indexInfos, null, template);
        flatDocumentIndexes.formatIndexes();
        return flatDocumentIndexes;
    }

    /**
     * All values go into a single part numbered 1, in this order: each line amount, then the group
     * totals, then the optional zero.
     */
    private FakeSourceInformation buildFakeSourceInformation(AccountEntry pAccountEntry, boolean addZeroValue) {

        List<FakeSourceInformationValue> fakeSourceInformationValues = new ArrayList<>();

        // add amount for each line
        fakeSourceInformationValues.addAll(pAccountEntry.getLineAccountEntries().stream().map(AccountEntryLine::getAmount).map(a -> new FakeSourceInformationValue(Double.toString(a))).collect(Collectors.toList()));

        // add global amount for each account type
        Map<?, List<AccountEntryLine>> grouppingAE = pAccountEntry.getLineAccountEntries().stream().collect(Collectors.groupingBy(ligne -> ligne.getAccount().getType(), Collectors.toList()));
        fakeSourceInformationValues.addAll(grouppingAE.values().stream()
                .filter(lines -> lines.size() > 1)
                .map(lines -> lines.stream().mapToDouble(AccountEntryLine::getAmount).sum())
                .map(a -> new FakeSourceInformationValue(Double.toString(a))).collect(Collectors.toList()));
        // Only the retry in buildTemplateAccountEntry passes true here.
        if(addZeroValue){
            // add fake values
            fakeSourceInformationValues.add(new FakeSourceInformationValue("0.0"));
        }

        FakeSourceInformation fakeSourceInformation = new FakeSourceInformation();
        fakeSourceInformation.add(new FakeSourceInformationPart(1, fakeSourceInformationValues));
        return fakeSourceInformation;
    }


    /**
     * Consecutive lines sharing the id in field 2 form one entry, which is closed and handed to an
     * analyzer when a line with another id arrives or the file ends. On a read error, the error is
     * logged and the analyzers built so far are returned.
     */
    protected List<FECThirdPartEntriesAnalyzer> buildFECAnalyzers(File fecFile, Buyer buyer) {

        // The total line count drives file progress: after 500 of 1000 lines, progress is
        // (500/1000)*3000 = 1500.
        long fileLineNumber = OBFileUtil.getNBLines(fecFile);
        long nbLinesRead = 0;

        List<FECThirdPartEntriesAnalyzer> fecThirdPartEntriesAnalyzers = new ArrayList<>();
        // Loaded once and then searched in memory for every line.
        List<Account>    accounts  = Lists.newArrayList(accountService.getAccountsByBuyerID(buyer.getId()));

        // fields are separated either by | or by TAB
        final String separator = "[\t|]";
        // Starts empty, so the first accepted line opens a new entry unless its own id is also
        // empty.
        String actualAEID = "";
        // Set when any line of the current entry has no matching account; the whole entry is then
        // dropped, not just that line.
        boolean skipAccountEntry = false;
        AccountEntry actualAccountEntry = null;
        try (BufferedReader br = new BufferedReader(new FileReader(fecFile))){
            String line;

            while ((line = br.readLine()) != null) {

                nbLinesRead++;
                double currentItem = (((double) nbLinesRead / (double) fileLineNumber) * progressGapFile);
                getProgressionIndicator().setCurrentItem((long) currentItem);

                // at least 13 fields are required
                String       [] lineElements              = line.split(separator);
                // String.split drops trailing empty fields, so a line ending in empty columns can
                // fall below 13 elements and be ignored.
                if(lineElements.length < 13){
                    continue;
                }
                // The fields used are 0 ledger code, 2 entry id, 4 account number, 6 third-party
                // account number, 11 debit or amount, and 12 credit or direction.
                String       line_ledgerCode              = lineElements[0];
                String       line_AEID                    = lineElements[2];
                String       line_accountNumber           = lineElements[4];
                String       line_accountThirdPartNumber  = lineElements[6];
                String       line_amountDebitOrAmount     = lineElements[11];
                String       line_amountCreditOrSens      = lineElements[12];

                Double debit  = 0d;
                Double credit = 0d;

                // last field is either the credit amount or the amount sens (C for Credit/D for Debit, or -1/+1)
                if (line_amountCreditOrSens != null) {

                    // "-1" or "C" make field 11 a credit, and "+1" or "D" make it a debit.
                    // Anything else is read as two columns, with field 11 as debit and field 12 as
                    // credit.
                    if (line_amountCreditOrSens.equals("-1") || line_amountCreditOrSens.equals("C")) {
                        credit   = DataUtil.parseStringAmountToDouble(line_amountDebitOrAmount);
                    } else if (line_amountCreditOrSens.equals("+1") || line_amountCreditOrSens.equals("D")) {
                        debit    = DataUtil.parseStringAmountToDouble(line_amountDebitOrAmount);
                    } else {
                        debit  = DataUtil.parseStringAmountToDouble(line_amountDebitOrAmount);
                        credit = DataUtil.parseStringAmountToDouble(line_amountCreditOrSens);
                    }
                }

                // Lines whose ledger code matches none of the buyer's ledgers are skipped without
                // closing the current entry.
                Ledger ledger = ListOperationUtils.firstOrDefault(buyer.getLedgers(), l -> l.getCode().equals(line_ledgerCode));
                if((debit == null && credit == null) || ledger == null) {
                    continue;
                }

                // Only a line that passed the checks above can change the id, so skipped lines
                // never split or close an entry.
                if (!actualAEID.equals(line_AEID)) {

                    // check size
                    if(actualAccountEntry != null && !skipAccountEntry && actualAccountEntry.getLineAccountEntries().size() <= MAX_ACCOUNT_ENTRY_LINES_SIZE ){
                        // Entries with more than 20 lines, or with a line whose account was not
                        // found, are dropped at this point.
                        CleanAndAddAEToAnalyzer(fecThirdPartEntriesAnalyzers, actualAccountEntry);
                    }

                    actualAccountEntry = new AccountEntry();
                    actualAccountEntry.setBuyerID(buyer.getId());
                    // The ledger is taken from the entry's first accepted line and is not changed
                    // by later lines.
                    actualAccountEntry.setLedger(ledger);
                    actualAEID = line_AEID;
                    skipAccountEntry = false;
                }

                AccountEntryLine newAELine = new AccountEntryLine();
                // A non-empty third-party number selects an account matched on both numbers;
                // otherwise an account is matched on the account number alone.
                Account account = findAccount(accounts, line_accountNumber, line_accountThirdPartNumber);
                if(actualAccountEntry != null && account != null){
                    newAELine.setAccount(account);
                    // A line is a debit when its debit is non-zero and a credit otherwise: debit 0
                    // with credit 250 becomes CREDIT 250.
                    boolean isDebit = (debit != null && !DataUtil.almostZero(debit));
                    newAELine.setMeaning(isDebit ? Meaning.DEBIT : Meaning.CREDIT);
                    newAELine.setAmount(isDebit ? debit : credit);
                    actualAccountEntry.getLineAccountEntries().add(newAELine);
                }
                else {
                    skipAccountEntry = true;
                }

            }

            // potential last account entry
            if(actualAccountEntry != null && !skipAccountEntry && actualAccountEntry.getLineAccountEntries().size() <= MAX_ACCOUNT_ENTRY_LINES_SIZE ){
                // The last entry has no following id change, so it is checked here under the same
                // size and skip rules.
                CleanAndAddAEToAnalyzer(fecThirdPartEntriesAnalyzers, actualAccountEntry);
            }


        } catch (Exception exception) {

            logger.error("Fail to read FEC file", exception);

        } finally {
            // The file is deleted in finally, so it is removed whether parsing succeeded or
            // failed.
            if (fecFile != null) {
                //noinspection ResultOfMethodCallIgnored
                fecFile.delete();
            }
        }


        return fecThirdPartEntriesAnalyzers;
    }

    /**
     * Entries without a personal account are dropped. An entry joins the first analyzer whose
     * account has the same number, and an account not yet seen gets a new analyzer appended to the
     * list.
     */
    private void CleanAndAddAEToAnalyzer(List<FECThirdPartEntriesAnalyzer> fecThirdPartEntriesAnalyzers, AccountEntry actualAccountEntry) {
        PersonalAccount personalAccount = actualAccountEntry.getPersonalAccount();
        if(personalAccount != null){
            FECThirdPartEntriesAnalyzer FECThirdPartEntries = ListOperationUtils.firstOrDefault(fecThirdPartEntriesAnalyzers, fa -> fa.getThirdpartAccount() != null && fa.getThirdpartAccount().isSameAccountNumber(personalAccount));

            if(FECThirdPartEntries == null){
                FECThirdPartEntries = new FECThirdPartEntriesAnalyzer(personalAccount);
                fecThirdPartEntriesAnalyzers.add(FECThirdPartEntries);
            }
            FECThirdPartEntries.addAccountEntry(actualAccountEntry);
        }
    }

    /**
     * Returns null when the list is null or nothing matches, which makes the caller drop the whole
     * entry.
     */
    private Account findAccount(List<Account> accounts, String accountNumber, String thirdPartAccountNumber){

        if(accounts != null) {

            if(thirdPartAccountNumber != null && !thirdPartAccountNumber.isEmpty()) { // if thirdPartAccountNumber, then find the thirdpart'account
                return ListOperationUtils.firstOrDefault(accounts, a -> a.isSameAccountNumber(thirdPartAccountNumber, accountNumber));
            }
            else { // find a general account
                return ListOperationUtils.firstOrDefault(accounts, a -> a.isSameAccountNumber(accountNumber, null));
            }
        }
        return null;
    }


}
