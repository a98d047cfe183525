/*
 * Holds a flat table of int constants, one per drawable name, all declared as static final int
 * fields of a single final class with no methods and no state beyond the constants. Callers read a
 * field by name and pass the number on, so the only data path is from a field reference at the
 * call site to whatever receives the int. Because every field is a compile-time constant, javac
 * copies its value into each class that reads it, so changing a number here only reaches callers
 * after they are recompiled too. No two fields share a value, and the values are laid out as short
 * runs of consecutive numbers, with the long emoji run making up most of the class.
 */
package com.handmark.pulltorefresh.library;

/**
 * The class is final and declares no constructor, so Java supplies a default public one; nothing
 * here needs an instance, since every member is static. The dollar sign is a legal identifier
 * character and the class is referenced in source exactly as R$drawable. Its binary name has the
 * same shape as a nested class drawable inside a class R in this package would have, so the two
 * cannot both exist here without their class files clashing. Keep every field static final with a
 * literal int value, or it stops being a compile-time constant that can appear in switch case
 * labels.
 */
public final class R$drawable {
	/**
	 * app_loading0 and app_loading1 take adjacent values, 2130837514 and 2130837515. A caller that
	 * walks frames by adding an index to app_loading0 would only reach app_loading1 while that
	 * adjacency holds, so renumber the pair together or not at all.
	 */
	public static final int app_loading0 = 2130837514;
	public static final int app_loading1 = 2130837515;
	
	
	/**
	 * default_ptr_flip and default_ptr_rotate are another adjacent pair, 2130837578 and
	 * 2130837579, with a gap separating them from both the app_loading pair above and the emoji
	 * run below. Each is a distinct int, so a caller can switch on the two values and tell them
	 * apart; giving them the same number would make such a switch fail to compile with duplicate
	 * case labels.
	 */
	public static final int default_ptr_flip=2130837578;
	public static final int default_ptr_rotate=2130837579;
	/**
	 * indicator_arrow, indicator_bg_bottom and indicator_bg_top form a run of three, 2130838493
	 * through 2130838495. They are declared here, ahead of the emoji run, even though their values
	 * are larger than every emoji value, so source order in this class does not follow numeric
	 * order and must not be relied on for lookups by position.
	 */
	public static final int indicator_arrow =2130838493;
	public static final int indicator_bg_bottom=2130838494;
	public static final int indicator_bg_top=2130838495;
	/**
	 * The emoji run begins here at 2130837591 and rises by exactly one per declaration down to
	 * emoji_3299 at 2130838434, which gives 844 fields, one for each line from here to the end of
	 * the run. The value sits in the trailing block comment as well as in the initializer, so a
	 * renumbering that edits only the initializer leaves the comment stale. Code that maps a name
	 * suffix to an id by offset from this first value depends on that unbroken step of one.
	 */
	public static final int emoji_0023=2130837591; /*2130837591*/
	public static final int emoji_0030=2130837592; /*2130837592*/
	public static final int emoji_0031=2130837593; /*2130837593*/
	public static final int emoji_0032=2130837594; /*2130837594*/
	public static final int emoji_0033=2130837595; /*2130837595*/
	public static final int emoji_0034=2130837596; /*2130837596*/
	public static final int emoji_0035=2130837597; /*2130837597*/
	public static final int emoji_0036=2130837598; /*2130837598*/
	public static final int emoji_0037=2130837599; /*2130837599*/
	public static final int emoji_0038=2130837600; /*2130837600*/
	public static final int emoji_0039=2130837601; /*2130837601*/
	public static final int emoji_00a9=2130837602; /*2130837602*/
	public static final int emoji_00ae=2130837603; /*2130837603*/
	/**
	 * Value order follows the text order of the name suffixes, shorter suffixes first: the
	 * four-character suffixes 0023 through 00ae come first, then the five-character ones starting
	 * with 1f004, and the four-character suffixes 203c onward come last. For example emoji_00ae
	 * holds 2130837603 and emoji_1f004 holds the next value, 2130837604.
	 */
	public static final int emoji_1f004=2130837604; /*2130837604*/
	public static final int emoji_1f0cf=2130837605; /*2130837605*/
	public static final int emoji_1f170=2130837606; /*2130837606*/
	public static final int emoji_1f171=2130837607; /*2130837607*/
	public static final int emoji_1f17e=2130837608; /*2130837608*/
	public static final int emoji_1f17f=2130837609; /*2130837609*/
	public static final int emoji_1f18e=2130837610; /*2130837610*/
	public static final int emoji_1f191=2130837611; /*2130837611*/
	public static final int emoji_1f192=2130837612; /*2130837612*/
	public static final int emoji_1f193=2130837613; /*2130837613*/
	public static final int emoji_1f194=2130837614; /*2130837614*/
	public static final int emoji_1f195=2130837615; /*2130837615*/
	public static final int emoji_1f196=2130837616; /*2130837616*/
	public static final int emoji_1f197=2130837617; /*2130837617*/
	public static final int emoji_1f198=2130837618; /*2130837618*/
	public static final int emoji_1f199=2130837619; /*2130837619*/
	public static final int emoji_1f19a=2130837620; /*2130837620*/
	/**
	 * A name can carry two hex groups joined by an underscore, as emoji_1f1e8_1f1f3 does, and it
	 * still owns one single value, 2130837621. Code that builds a field name from text has to
	 * produce the whole joined name, because no field exists for either group on its own.
	 */
	public static final int emoji_1f1e8_1f1f3=2130837621; /*2130837621*/
	public static final int emoji_1f1e9_1f1ea=2130837622; /*2130837622*/
	public static final int emoji_1f1ea_1f1f8=2130837623; /*2130837623*/
	public static final int emoji_1f1eb_1f1f7=2130837624; /*2130837624*/
	public static final int emoji_1f1ec_1f1e7=2130837625; /*2130837625*/
	public static final int emoji_1f1ee_1f1f9=2130837626; /*2130837626*/
	public static final int emoji_1f1ef_1f1f5=2130837627; /*2130837627*/
	public static final int emoji_1f1f0_1f1f7=2130837628; /*2130837628*/
	public static final int emoji_1f1f7_1f1fa=2130837629; /*2130837629*/
	public static final int emoji_1f1fa_1f1f8=2130837630; /*2130837630*/
	/**
	 * After the two-group names end at emoji_1f1fa_1f1f8 with 2130837630, the single-group names
	 * resume here at 2130837631 with no gap in the numbering, so the joined names sit inside the
	 * consecutive run rather than in a range of their own.
	 */
	public static final int emoji_1f201=2130837631; /*2130837631*/
	public static final int emoji_1f202=2130837632; /*2130837632*/
	public static final int emoji_1f21a=2130837633; /*2130837633*/
	public static final int emoji_1f22f=2130837634; /*2130837634*/
	public static final int emoji_1f232=2130837635; /*2130837635*/
	public static final int emoji_1f233=2130837636; /*2130837636*/
	public static final int emoji_1f234=2130837637; /*2130837637*/
	public static final int emoji_1f235=2130837638; /*2130837638*/
	public static final int emoji_1f236=2130837639; /*2130837639*/
	public static final int emoji_1f237=2130837640; /*2130837640*/
	public static final int emoji_1f238=2130837641; /*2130837641*/
	public static final int emoji_1f239=2130837642; /*2130837642*/
	public static final int emoji_1f23a=2130837643; /*2130837643*/
	public static final int emoji_1f250=2130837644; /*2130837644*/
	public static final int emoji_1f251=2130837645; /*2130837645*/
	public static final int emoji_1f300=2130837646; /*2130837646*/
	public static final int emoji_1f301=2130837647; /*2130837647*/
	public static final int emoji_1f302=2130837648; /*2130837648*/
	public static final int emoji_1f303=2130837649; /*2130837649*/
	public static final int emoji_1f304=2130837650; /*2130837650*/
	public static final int emoji_1f305=2130837651; /*2130837651*/
	public static final int emoji_1f306=2130837652; /*2130837652*/
	public static final int emoji_1f307=2130837653; /*2130837653*/
	public static final int emoji_1f308=2130837654; /*2130837654*/
	public static final int emoji_1f309=2130837655; /*2130837655*/
	public static final int emoji_1f30a=2130837656; /*2130837656*/
	public static final int emoji_1f30b=2130837657; /*2130837657*/
	public static final int emoji_1f30c=2130837658; /*2130837658*/
	public static final int emoji_1f30d=2130837659; /*2130837659*/
	public static final int emoji_1f30e=2130837660; /*2130837660*/
	public static final int emoji_1f30f=2130837661; /*2130837661*/
	public static final int emoji_1f310=2130837662; /*2130837662*/
	public static final int emoji_1f311=2130837663; /*2130837663*/
	public static final int emoji_1f312=2130837664; /*2130837664*/
	public static final int emoji_1f313=2130837665; /*2130837665*/
	public static final int emoji_1f314=2130837666; /*2130837666*/
	public static final int emoji_1f315=2130837667; /*2130837667*/
	public static final int emoji_1f316=2130837668; /*2130837668*/
	public static final int emoji_1f317=2130837669; /*2130837669*/
	public static final int emoji_1f318=2130837670; /*2130837670*/
	public static final int emoji_1f319=2130837671; /*2130837671*/
	public static final int emoji_1f31a=2130837672; /*2130837672*/
	public static final int emoji_1f31b=2130837673; /*2130837673*/
	public static final int emoji_1f31c=2130837674; /*2130837674*/
	public static final int emoji_1f31d=2130837675; /*2130837675*/
	public static final int emoji_1f31e=2130837676; /*2130837676*/
	public static final int emoji_1f31f=2130837677; /*2130837677*/
	public static final int emoji_1f330=2130837678; /*2130837678*/
	public static final int emoji_1f331=2130837679; /*2130837679*/
	public static final int emoji_1f332=2130837680; /*2130837680*/
	public static final int emoji_1f333=2130837681; /*2130837681*/
	public static final int emoji_1f334=2130837682; /*2130837682*/
	public static final int emoji_1f335=2130837683; /*2130837683*/
	/**
	 * The name suffixes skip 1f336 between emoji_1f335 and this field, yet the values do not skip:
	 * 2130837683 is followed by 2130837684. The numbers count declared fields, not suffix values,
	 * so subtracting one suffix from another does not give the distance between their ids.
	 */
	public static final int emoji_1f337=2130837684; /*2130837684*/
	public static final int emoji_1f338=2130837685; /*2130837685*/
	public static final int emoji_1f339=2130837686; /*2130837686*/
	public static final int emoji_1f33a=2130837687; /*2130837687*/
	public static final int emoji_1f33b=2130837688; /*2130837688*/
	public static final int emoji_1f33c=2130837689; /*2130837689*/
	public static final int emoji_1f33d=2130837690; /*2130837690*/
	public static final int emoji_1f33e=2130837691; /*2130837691*/
	public static final int emoji_1f33f=2130837692; /*2130837692*/
	public static final int emoji_1f340=2130837693; /*2130837693*/
	public static final int emoji_1f341=2130837694; /*2130837694*/
	public static final int emoji_1f342=2130837695; /*2130837695*/
	public static final int emoji_1f343=2130837696; /*2130837696*/
	public static final int emoji_1f344=2130837697; /*2130837697*/
	public static final int emoji_1f345=2130837698; /*2130837698*/
	public static final int emoji_1f346=2130837699; /*2130837699*/
	public static final int emoji_1f347=2130837700; /*2130837700*/
	public static final int emoji_1f348=2130837701; /*2130837701*/
	public static final int emoji_1f349=2130837702; /*2130837702*/
	public static final int emoji_1f34a=2130837703; /*2130837703*/
	public static final int emoji_1f34b=2130837704; /*2130837704*/
	public static final int emoji_1f34c=2130837705; /*2130837705*/
	public static final int emoji_1f34d=2130837706; /*2130837706*/
	public static final int emoji_1f34e=2130837707; /*2130837707*/
	public static final int emoji_1f34f=2130837708; /*2130837708*/
	public static final int emoji_1f350=2130837709; /*2130837709*/
	public static final int emoji_1f351=2130837710; /*2130837710*/
	public static final int emoji_1f352=2130837711; /*2130837711*/
	public static final int emoji_1f353=2130837712; /*2130837712*/
	public static final int emoji_1f354=2130837713; /*2130837713*/
	public static final int emoji_1f355=2130837714; /*2130837714*/
	public static final int emoji_1f356=2130837715; /*2130837715*/
	public static final int emoji_1f357=2130837716; /*2130837716*/
	public static final int emoji_1f358=2130837717; /*2130837717*/
	public static final int emoji_1f359=2130837718; /*2130837718*/
	public static final int emoji_1f35a=2130837719; /*2130837719*/
	public static final int emoji_1f35b=2130837720; /*2130837720*/
	public static final int emoji_1f35c=2130837721; /*2130837721*/
	public static final int emoji_1f35d=2130837722; /*2130837722*/
	public static final int emoji_1f35e=2130837723; /*2130837723*/
	public static final int emoji_1f35f=2130837724; /*2130837724*/
	public static final int emoji_1f360=2130837725; /*2130837725*/
	public static final int emoji_1f361=2130837726; /*2130837726*/
	public static final int emoji_1f362=2130837727; /*2130837727*/
	public static final int emoji_1f363=2130837728; /*2130837728*/
	public static final int emoji_1f364=2130837729; /*2130837729*/
	public static final int emoji_1f365=2130837730; /*2130837730*/
	public static final int emoji_1f366=2130837731; /*2130837731*/
	public static final int emoji_1f367=2130837732; /*2130837732*/
	public static final int emoji_1f368=2130837733; /*2130837733*/
	public static final int emoji_1f369=2130837734; /*2130837734*/
	public static final int emoji_1f36a=2130837735; /*2130837735*/
	public static final int emoji_1f36b=2130837736; /*2130837736*/
	public static final int emoji_1f36c=2130837737; /*2130837737*/
	public static final int emoji_1f36d=2130837738; /*2130837738*/
	public static final int emoji_1f36e=2130837739; /*2130837739*/
	public static final int emoji_1f36f=2130837740; /*2130837740*/
	public static final int emoji_1f370=2130837741; /*2130837741*/
	public static final int emoji_1f371=2130837742; /*2130837742*/
	public static final int emoji_1f372=2130837743; /*2130837743*/
	public static final int emoji_1f373=2130837744; /*2130837744*/
	public static final int emoji_1f374=2130837745; /*2130837745*/
	public static final int emoji_1f375=2130837746; /*2130837746*/
	public static final int emoji_1f376=2130837747; /*2130837747*/
	public static final int emoji_1f377=2130837748; /*2130837748*/
	public static final int emoji_1f378=2130837749; /*2130837749*/
	public static final int emoji_1f379=2130837750; /*2130837750*/
	public static final int emoji_1f37a=2130837751; /*2130837751*/
	public static final int emoji_1f37b=2130837752; /*2130837752*/
	public static final int emoji_1f37c=2130837753; /*2130837753*/
	public static final int emoji_1f380=2130837754; /*2130837754*/
	public static final int emoji_1f381=2130837755; /*2130837755*/
	public static final int emoji_1f382=2130837756; /*2130837756*/
	public static final int emoji_1f383=2130837757; /*2130837757*/
	public static final int emoji_1f384=2130837758; /*2130837758*/
	public static final int emoji_1f385=2130837759; /*2130837759*/
	public static final int emoji_1f386=2130837760; /*2130837760*/
	public static final int emoji_1f387=2130837761; /*2130837761*/
	public static final int emoji_1f388=2130837762; /*2130837762*/
	public static final int emoji_1f389=2130837763; /*2130837763*/
	public static final int emoji_1f38a=2130837764; /*2130837764*/
	public static final int emoji_1f38b=2130837765; /*2130837765*/
	public static final int emoji_1f38c=2130837766; /*2130837766*/
	public static final int emoji_1f38d=2130837767; /*2130837767*/
	public static final int emoji_1f38e=2130837768; /*2130837768*/
	public static final int emoji_1f38f=2130837769; /*2130837769*/
	public static final int emoji_1f390=2130837770; /*2130837770*/
	public static final int emoji_1f391=2130837771; /*2130837771*/
	public static final int emoji_1f392=2130837772; /*2130837772*/
	public static final int emoji_1f393=2130837773; /*2130837773*/
	public static final int emoji_1f3a0=2130837774; /*2130837774*/
	public static final int emoji_1f3a1=2130837775; /*2130837775*/
	public static final int emoji_1f3a2=2130837776; /*2130837776*/
	public static final int emoji_1f3a3=2130837777; /*2130837777*/
	public static final int emoji_1f3a4=2130837778; /*2130837778*/
	public static final int emoji_1f3a5=2130837779; /*2130837779*/
	public static final int emoji_1f3a6=2130837780; /*2130837780*/
	public static final int emoji_1f3a7=2130837781; /*2130837781*/
	public static final int emoji_1f3a8=2130837782; /*2130837782*/
	public static final int emoji_1f3a9=2130837783; /*2130837783*/
	public static final int emoji_1f3aa=2130837784; /*2130837784*/
	public static final int emoji_1f3ab=2130837785; /*2130837785*/
	public static final int emoji_1f3ac=2130837786; /*2130837786*/
	public static final int emoji_1f3ad=2130837787; /*2130837787*/
	public static final int emoji_1f3ae=2130837788; /*2130837788*/
	public static final int emoji_1f3af=2130837789; /*2130837789*/
	public static final int emoji_1f3b0=2130837790; /*2130837790*/
	public static final int emoji_1f3b1=2130837791; /*2130837791*/
	public static final int emoji_1f3b2=2130837792; /*2130837792*/
	public static final int emoji_1f3b3=2130837793; /*2130837793*/
	public static final int emoji_1f3b4=2130837794; /*2130837794*/
	public static final int emoji_1f3b5=2130837795; /*2130837795*/
	public static final int emoji_1f3b6=2130837796; /*2130837796*/
	public static final int emoji_1f3b7=2130837797; /*2130837797*/
	public static final int emoji_1f3b8=2130837798; /*2130837798*/
	public static final int emoji_1f3b9=2130837799; /*2130837799*/
	public static final int emoji_1f3ba=2130837800; /*2130837800*/
	public static final int emoji_1f3bb=2130837801; /*2130837801*/
	public static final int emoji_1f3bc=2130837802; /*2130837802*/
	public static final int emoji_1f3bd=2130837803; /*2130837803*/
	public static final int emoji_1f3be=2130837804; /*2130837804*/
	public static final int emoji_1f3bf=2130837805; /*2130837805*/
	public static final int emoji_1f3c0=2130837806; /*2130837806*/
	public static final int emoji_1f3c1=2130837807; /*2130837807*/
	public static final int emoji_1f3c2=2130837808; /*2130837808*/
	public static final int emoji_1f3c3=2130837809; /*2130837809*/
	public static final int emoji_1f3c4=2130837810; /*2130837810*/
	public static final int emoji_1f3c6=2130837811; /*2130837811*/
	public static final int emoji_1f3c7=2130837812; /*2130837812*/
	public static final int emoji_1f3c8=2130837813; /*2130837813*/
	public static final int emoji_1f3c9=2130837814; /*2130837814*/
	public static final int emoji_1f3ca=2130837815; /*2130837815*/
	public static final int emoji_1f3e0=2130837816; /*2130837816*/
	public static final int emoji_1f3e1=2130837817; /*2130837817*/
	public static final int emoji_1f3e2=2130837818; /*2130837818*/
	public static final int emoji_1f3e3=2130837819; /*2130837819*/
	public static final int emoji_1f3e4=2130837820; /*2130837820*/
	public static final int emoji_1f3e5=2130837821; /*2130837821*/
	public static final int emoji_1f3e6=2130837822; /*2130837822*/
	public static final int emoji_1f3e7=2130837823; /*2130837823*/
	public static final int emoji_1f3e8=2130837824; /*2130837824*/
	public static final int emoji_1f3e9=2130837825; /*2130837825*/
	public static final int emoji_1f3ea=2130837826; /*2130837826*/
	public static final int emoji_1f3eb=2130837827; /*2130837827*/
	public static final int emoji_1f3ec=2130837828; /*2130837828*/
	public static final int emoji_1f3ed=2130837829; /*2130837829*/
	public static final int emoji_1f3ee=2130837830; /*2130837830*/
	public static final int emoji_1f3ef=2130837831; /*2130837831*/
	public static final int emoji_1f3f0=2130837832; /*2130837832*/
	public static final int emoji_1f400=2130837833; /*2130837833*/
	public static final int emoji_1f401=2130837834; /*2130837834*/
	public static final int emoji_1f402=2130837835; /*2130837835*/
	public static final int emoji_1f403=2130837836; /*2130837836*/
	public static final int emoji_1f404=2130837837; /*2130837837*/
	public static final int emoji_1f405=2130837838; /*2130837838*/
	public static final int emoji_1f406=2130837839; /*2130837839*/
	public static final int emoji_1f407=2130837840; /*2130837840*/
	public static final int emoji_1f408=2130837841; /*2130837841*/
	public static final int emoji_1f409=2130837842; /*2130837842*/
	public static final int emoji_1f40a=2130837843; /*2130837843*/
	public static final int emoji_1f40b=2130837844; /*2130837844*/
	public static final int emoji_1f40c=2130837845; /*2130837845*/
	public static final int emoji_1f40d=2130837846; /*2130837846*/
	public static final int emoji_1f40e=2130837847; /*2130837847*/
	public static final int emoji_1f40f=2130837848; /*2130837848*/
	public static final int emoji_1f410=2130837849; /*2130837849*/
	public static final int emoji_1f411=2130837850; /*2130837850*/
	public static final int emoji_1f412=2130837851; /*2130837851*/
	public static final int emoji_1f413=2130837852; /*2130837852*/
	public static final int emoji_1f414=2130837853; /*2130837853*/
	public static final int emoji_1f415=2130837854; /*2130837854*/
	public static final int emoji_1f416=2130837855; /*2130837855*/
	public static final int emoji_1f417=2130837856; /*2130837856*/
	public static final int emoji_1f418=2130837857; /*2130837857*/
	public static final int emoji_1f419=2130837858; /*2130837858*/
	public static final int emoji_1f41a=2130837859; /*2130837859*/
	public static final int emoji_1f41b=2130837860; /*2130837860*/
	public static final int emoji_1f41c=2130837861; /*2130837861*/
	public static final int emoji_1f41d=2130837862; /*2130837862*/
	public static final int emoji_1f41e=2130837863; /*2130837863*/
	public static final int emoji_1f41f=2130837864; /*2130837864*/
	public static final int emoji_1f420=2130837865; /*2130837865*/
	public static final int emoji_1f421=2130837866; /*2130837866*/
	public static final int emoji_1f422=2130837867; /*2130837867*/
	public static final int emoji_1f423=2130837868; /*2130837868*/
	public static final int emoji_1f424=2130837869; /*2130837869*/
	public static final int emoji_1f425=2130837870; /*2130837870*/
	public static final int emoji_1f426=2130837871; /*2130837871*/
	public static final int emoji_1f427=2130837872; /*2130837872*/
	public static final int emoji_1f428=2130837873; /*2130837873*/
	public static final int emoji_1f429=2130837874; /*2130837874*/
	public static final int emoji_1f42a=2130837875; /*2130837875*/
	public static final int emoji_1f42b=2130837876; /*2130837876*/
	public static final int emoji_1f42c=2130837877; /*2130837877*/
	public static final int emoji_1f42d=2130837878; /*2130837878*/
	public static final int emoji_1f42e=2130837879; /*2130837879*/
	public static final int emoji_1f42f=2130837880; /*2130837880*/
	public static final int emoji_1f430=2130837881; /*2130837881*/
	public static final int emoji_1f431=2130837882; /*2130837882*/
	public static final int emoji_1f432=2130837883; /*2130837883*/
	public static final int emoji_1f433=2130837884; /*2130837884*/
	public static final int emoji_1f434=2130837885; /*2130837885*/
	public static final int emoji_1f435=2130837886; /*2130837886*/
	public static final int emoji_1f436=2130837887; /*2130837887*/
	public static final int emoji_1f437=2130837888; /*2130837888*/
	public static final int emoji_1f438=2130837889; /*2130837889*/
	public static final int emoji_1f439=2130837890; /*2130837890*/
	public static final int emoji_1f43a=2130837891; /*2130837891*/
	public static final int emoji_1f43b=2130837892; /*2130837892*/
	public static final int emoji_1f43c=2130837893; /*2130837893*/
	public static final int emoji_1f43d=2130837894; /*2130837894*/
	public static final int emoji_1f43e=2130837895; /*2130837895*/
	/**
	 * Here the suffix jumps from 1f43e to 1f440 and then skips 1f441, while the ids go 2130837895,
	 * 2130837896, 2130837897 with no holes. A name with no field simply has no constant, and
	 * referring to one is a compile error rather than a lookup that yields some other id.
	 */
	public static final int emoji_1f440=2130837896; /*2130837896*/
	public static final int emoji_1f442=2130837897; /*2130837897*/
	public static final int emoji_1f443=2130837898; /*2130837898*/
	public static final int emoji_1f444=2130837899; /*2130837899*/
	public static final int emoji_1f445=2130837900; /*2130837900*/
	public static final int emoji_1f446=2130837901; /*2130837901*/
	public static final int emoji_1f447=2130837902; /*2130837902*/
	public static final int emoji_1f448=2130837903; /*2130837903*/
	public static final int emoji_1f449=2130837904; /*2130837904*/
	public static final int emoji_1f44a=2130837905; /*2130837905*/
	public static final int emoji_1f44b=2130837906; /*2130837906*/
	public static final int emoji_1f44c=2130837907; /*2130837907*/
	public static final int emoji_1f44d=2130837908; /*2130837908*/
	public static final int emoji_1f44e=2130837909; /*2130837909*/
	public static final int emoji_1f44f=2130837910; /*2130837910*/
	public static final int emoji_1f450=2130837911; /*2130837911*/
	public static final int emoji_1f451=2130837912; /*2130837912*/
	public static final int emoji_1f452=2130837913; /*2130837913*/
	public static final int emoji_1f453=2130837914; /*2130837914*/
	public static final int emoji_1f454=2130837915; /*2130837915*/
	public static final int emoji_1f455=2130837916; /*2130837916*/
	public static final int emoji_1f456=2130837917; /*2130837917*/
	public static final int emoji_1f457=2130837918; /*2130837918*/
	public static final int emoji_1f458=2130837919; /*2130837919*/
	public static final int emoji_1f459=2130837920; /*2130837920*/
	public static final int emoji_1f45a=2130837921; /*2130837921*/
	public static final int emoji_1f45b=2130837922; /*2130837922*/
	public static final int emoji_1f45c=2130837923; /*2130837923*/
	public static final int emoji_1f45d=2130837924; /*2130837924*/
	public static final int emoji_1f45e=2130837925; /*2130837925*/
	public static final int emoji_1f45f=2130837926; /*2130837926*/
	public static final int emoji_1f460=2130837927; /*2130837927*/
	public static final int emoji_1f461=2130837928; /*2130837928*/
	public static final int emoji_1f462=2130837929; /*2130837929*/
	public static final int emoji_1f463=2130837930; /*2130837930*/
	public static final int emoji_1f464=2130837931; /*2130837931*/
	public static final int emoji_1f465=2130837932; /*2130837932*/
	public static final int emoji_1f466=2130837933; /*2130837933*/
	public static final int emoji_1f467=2130837934; /*2130837934*/
	public static final int emoji_1f468=2130837935; /*2130837935*/
	public static final int emoji_1f469=2130837936; /*2130837936*/
	public static final int emoji_1f46a=2130837937; /*2130837937*/
	public static final int emoji_1f46b=2130837938; /*2130837938*/
	public static final int emoji_1f46c=2130837939; /*2130837939*/
	public static final int emoji_1f46d=2130837940; /*2130837940*/
	public static final int emoji_1f46e=2130837941; /*2130837941*/
	public static final int emoji_1f46f=2130837942; /*2130837942*/
	public static final int emoji_1f470=2130837943; /*2130837943*/
	public static final int emoji_1f471=2130837944; /*2130837944*/
	public static final int emoji_1f472=2130837945; /*2130837945*/
	public static final int emoji_1f473=2130837946; /*2130837946*/
	public static final int emoji_1f474=2130837947; /*2130837947*/
	public static final int emoji_1f475=2130837948; /*2130837948*/
	public static final int emoji_1f476=2130837949; /*2130837949*/
	public static final int emoji_1f477=2130837950; /*2130837950*/
	public static final int emoji_1f478=2130837951; /*2130837951*/
	public static final int emoji_1f479=2130837952; /*2130837952*/
	public static final int emoji_1f47a=2130837953; /*2130837953*/
	public static final int emoji_1f47b=2130837954; /*2130837954*/
	public static final int emoji_1f47c=2130837955; /*2130837955*/
	public static final int emoji_1f47d=2130837956; /*2130837956*/
	public static final int emoji_1f47e=2130837957; /*2130837957*/
	public static final int emoji_1f47f=2130837958; /*2130837958*/
	public static final int emoji_1f480=2130837959; /*2130837959*/
	public static final int emoji_1f481=2130837960; /*2130837960*/
	public static final int emoji_1f482=2130837961; /*2130837961*/
	public static final int emoji_1f483=2130837962; /*2130837962*/
	public static final int emoji_1f484=2130837963; /*2130837963*/
	public static final int emoji_1f485=2130837964; /*2130837964*/
	public static final int emoji_1f486=2130837965; /*2130837965*/
	public static final int emoji_1f487=2130837966; /*2130837966*/
	public static final int emoji_1f488=2130837967; /*2130837967*/
	public static final int emoji_1f489=2130837968; /*2130837968*/
	public static final int emoji_1f48a=2130837969; /*2130837969*/
	public static final int emoji_1f48b=2130837970; /*2130837970*/
	public static final int emoji_1f48c=2130837971; /*2130837971*/
	public static final int emoji_1f48d=2130837972; /*2130837972*/
	public static final int emoji_1f48e=2130837973; /*2130837973*/
	public static final int emoji_1f48f=2130837974; /*2130837974*/
	public static final int emoji_1f490=2130837975; /*2130837975*/
	public static final int emoji_1f491=2130837976; /*2130837976*/
	public static final int emoji_1f492=2130837977; /*2130837977*/
	public static final int emoji_1f493=2130837978; /*2130837978*/
	public static final int emoji_1f494=2130837979; /*2130837979*/
	public static final int emoji_1f495=2130837980; /*2130837980*/
	public static final int emoji_1f496=2130837981; /*2130837981*/
	public static final int emoji_1f497=2130837982; /*2130837982*/
	public static final int emoji_1f498=2130837983; /*2130837983*/
	public static final int emoji_1f499=2130837984; /*2130837984*/
	public static final int emoji_1f49a=2130837985; /*2130837985*/
	public static final int emoji_1f49b=2130837986; /*2130837986*/
	public static final int emoji_1f49c=2130837987; /*2130837987*/
	public static final int emoji_1f49d=2130837988; /*2130837988*/
	public static final int emoji_1f49e=2130837989; /*2130837989*/
	public static final int emoji_1f49f=2130837990; /*2130837990*/
	public static final int emoji_1f4a0=2130837991; /*2130837991*/
	public static final int emoji_1f4a1=2130837992; /*2130837992*/
	public static final int emoji_1f4a2=2130837993; /*2130837993*/
	public static final int emoji_1f4a3=2130837994; /*2130837994*/
	public static final int emoji_1f4a4=2130837995; /*2130837995*/
	public static final int emoji_1f4a5=2130837996; /*2130837996*/
	public static final int emoji_1f4a6=2130837997; /*2130837997*/
	public static final int emoji_1f4a7=2130837998; /*2130837998*/
	public static final int emoji_1f4a8=2130837999; /*2130837999*/
	/**
	 * The run crosses from 2130837999 to 2130838000 at this field without any break in the step of
	 * one, so ids compared as plain ints keep their order across that decimal boundary.
	 */
	public static final int emoji_1f4a9=2130838000; /*2130838000*/
	public static final int emoji_1f4aa=2130838001; /*2130838001*/
	public static final int emoji_1f4ab=2130838002; /*2130838002*/
	public static final int emoji_1f4ac=2130838003; /*2130838003*/
	public static final int emoji_1f4ad=2130838004; /*2130838004*/
	public static final int emoji_1f4ae=2130838005; /*2130838005*/
	public static final int emoji_1f4af=2130838006; /*2130838006*/
	public static final int emoji_1f4b0=2130838007; /*2130838007*/
	public static final int emoji_1f4b1=2130838008; /*2130838008*/
	public static final int emoji_1f4b2=2130838009; /*2130838009*/
	public static final int emoji_1f4b3=2130838010; /*2130838010*/
	public static final int emoji_1f4b4=2130838011; /*2130838011*/
	public static final int emoji_1f4b5=2130838012; /*2130838012*/
	public static final int emoji_1f4b6=2130838013; /*2130838013*/
	public static final int emoji_1f4b7=2130838014; /*2130838014*/
	public static final int emoji_1f4b8=2130838015; /*2130838015*/
	public static final int emoji_1f4b9=2130838016; /*2130838016*/
	public static final int emoji_1f4ba=2130838017; /*2130838017*/
	public static final int emoji_1f4bb=2130838018; /*2130838018*/
	public static final int emoji_1f4bc=2130838019; /*2130838019*/
	public static final int emoji_1f4bd=2130838020; /*2130838020*/
	public static final int emoji_1f4be=2130838021; /*2130838021*/
	public static final int emoji_1f4bf=2130838022; /*2130838022*/
	public static final int emoji_1f4c0=2130838023; /*2130838023*/
	public static final int emoji_1f4c1=2130838024; /*2130838024*/
	public static final int emoji_1f4c2=2130838025; /*2130838025*/
	public static final int emoji_1f4c3=2130838026; /*2130838026*/
	public static final int emoji_1f4c4=2130838027; /*2130838027*/
	public static final int emoji_1f4c5=2130838028; /*2130838028*/
	public static final int emoji_1f4c6=2130838029; /*2130838029*/
	public static final int emoji_1f4c7=2130838030; /*2130838030*/
	public static final int emoji_1f4c8=2130838031; /*2130838031*/
	public static final int emoji_1f4c9=2130838032; /*2130838032*/
	public static final int emoji_1f4ca=2130838033; /*2130838033*/
	public static final int emoji_1f4cb=2130838034; /*2130838034*/
	public static final int emoji_1f4cc=2130838035; /*2130838035*/
	public static final int emoji_1f4cd=2130838036; /*2130838036*/
	public static final int emoji_1f4ce=2130838037; /*2130838037*/
	public static final int emoji_1f4cf=2130838038; /*2130838038*/
	public static final int emoji_1f4d0=2130838039; /*2130838039*/
	public static final int emoji_1f4d1=2130838040; /*2130838040*/
	public static final int emoji_1f4d2=2130838041; /*2130838041*/
	public static final int emoji_1f4d3=2130838042; /*2130838042*/
	public static final int emoji_1f4d4=2130838043; /*2130838043*/
	public static final int emoji_1f4d5=2130838044; /*2130838044*/
	public static final int emoji_1f4d6=2130838045; /*2130838045*/
	public static final int emoji_1f4d7=2130838046; /*2130838046*/
	public static final int emoji_1f4d8=2130838047; /*2130838047*/
	public static final int emoji_1f4d9=2130838048; /*2130838048*/
	public static final int emoji_1f4da=2130838049; /*2130838049*/
	public static final int emoji_1f4db=2130838050; /*2130838050*/
	public static final int emoji_1f4dc=2130838051; /*2130838051*/
	public static final int emoji_1f4dd=2130838052; /*2130838052*/
	public static final int emoji_1f4de=2130838053; /*2130838053*/
	public static final int emoji_1f4df=2130838054; /*2130838054*/
	public static final int emoji_1f4e0=2130838055; /*2130838055*/
	public static final int emoji_1f4e1=2130838056; /*2130838056*/
	public static final int emoji_1f4e2=2130838057; /*2130838057*/
	public static final int emoji_1f4e3=2130838058; /*2130838058*/
	public static final int emoji_1f4e4=2130838059; /*2130838059*/
	public static final int emoji_1f4e5=2130838060; /*2130838060*/
	public static final int emoji_1f4e6=2130838061; /*2130838061*/
	public static final int emoji_1f4e7=2130838062; /*2130838062*/
	public static final int emoji_1f4e8=2130838063; /*2130838063*/
	public static final int emoji_1f4e9=2130838064; /*2130838064*/
	public static final int emoji_1f4ea=2130838065; /*2130838065*/
	public static final int emoji_1f4eb=2130838066; /*2130838066*/
	public static final int emoji_1f4ec=2130838067; /*2130838067*/
	public static final int emoji_1f4ed=2130838068; /*2130838068*/
	public static final int emoji_1f4ee=2130838069; /*2130838069*/
	public static final int emoji_1f4ef=2130838070; /*2130838070*/
	public static final int emoji_1f4f0=2130838071; /*2130838071*/
	public static final int emoji_1f4f1=2130838072; /*2130838072*/
	public static final int emoji_1f4f2=2130838073; /*2130838073*/
	public static final int emoji_1f4f3=2130838074; /*2130838074*/
	public static final int emoji_1f4f4=2130838075; /*2130838075*/
	public static final int emoji_1f4f5=2130838076; /*2130838076*/
	public static final int emoji_1f4f6=2130838077; /*2130838077*/
	public static final int emoji_1f4f7=2130838078; /*2130838078*/
	/**
	 * emoji_1f4f8 has no field, so emoji_1f4f7 at 2130838078 is followed directly by emoji_1f4f9
	 * at 2130838079. Adding a field for a skipped suffix in the middle of the run would require
	 * renumbering every later emoji field and everything compiled against them.
	 */
	public static final int emoji_1f4f9=2130838079; /*2130838079*/
	public static final int emoji_1f4fa=2130838080; /*2130838080*/
	public static final int emoji_1f4fb=2130838081; /*2130838081*/
	public static final int emoji_1f4fc=2130838082; /*2130838082*/
	/**
	 * The suffixes jump from 1f4fc to 1f500 with the ids still running 2130838082 to 2130838083,
	 * which is one more case where a gap in names does not open a gap in values.
	 */
	public static final int emoji_1f500=2130838083; /*2130838083*/
	public static final int emoji_1f501=2130838084; /*2130838084*/
	public static final int emoji_1f502=2130838085; /*2130838085*/
	public static final int emoji_1f503=2130838086; /*2130838086*/
	public static final int emoji_1f504=2130838087; /*2130838087*/
	public static final int emoji_1f505=2130838088; /*2130838088*/
	public static final int emoji_1f506=2130838089; /*2130838089*/
	public static final int emoji_1f507=2130838090; /*2130838090*/
	public static final int emoji_1f508=2130838091; /*2130838091*/
	public static final int emoji_1f509=2130838092; /*2130838092*/
	public static final int emoji_1f50a=2130838093; /*2130838093*/
	public static final int emoji_1f50b=2130838094; /*2130838094*/
	public static final int emoji_1f50c=2130838095; /*2130838095*/
	public static final int emoji_1f50d=2130838096; /*2130838096*/
	public static final int emoji_1f50e=2130838097; /*2130838097*/
	public static final int emoji_1f50f=2130838098; /*2130838098*/
	public static final int emoji_1f510=2130838099; /*2130838099*/
	public static final int emoji_1f511=2130838100; /*2130838100*/
	public static final int emoji_1f512=2130838101; /*2130838101*/
	public static final int emoji_1f513=2130838102; /*2130838102*/
	public static final int emoji_1f514=2130838103; /*2130838103*/
	public static final int emoji_1f515=2130838104; /*2130838104*/
	public static final int emoji_1f516=2130838105; /*2130838105*/
	public static final int emoji_1f517=2130838106; /*2130838106*/
	public static final int emoji_1f518=2130838107; /*2130838107*/
	public static final int emoji_1f519=2130838108; /*2130838108*/
	public static final int emoji_1f51a=2130838109; /*2130838109*/
	public static final int emoji_1f51b=2130838110; /*2130838110*/
	public static final int emoji_1f51c=2130838111; /*2130838111*/
	public static final int emoji_1f51d=2130838112; /*2130838112*/
	public static final int emoji_1f51e=2130838113; /*2130838113*/
	public static final int emoji_1f51f=2130838114; /*2130838114*/
	public static final int emoji_1f520=2130838115; /*2130838115*/
	public static final int emoji_1f521=2130838116; /*2130838116*/
	public static final int emoji_1f522=2130838117; /*2130838117*/
	public static final int emoji_1f523=2130838118; /*2130838118*/
	public static final int emoji_1f524=2130838119; /*2130838119*/
	public static final int emoji_1f525=2130838120; /*2130838120*/
	public static final int emoji_1f526=2130838121; /*2130838121*/
	public static final int emoji_1f527=2130838122; /*2130838122*/
	public static final int emoji_1f528=2130838123; /*2130838123*/
	public static final int emoji_1f529=2130838124; /*2130838124*/
	public static final int emoji_1f52a=2130838125; /*2130838125*/
	public static final int emoji_1f52b=2130838126; /*2130838126*/
	public static final int emoji_1f52c=2130838127; /*2130838127*/
	public static final int emoji_1f52d=2130838128; /*2130838128*/
	public static final int emoji_1f52e=2130838129; /*2130838129*/
	public static final int emoji_1f52f=2130838130; /*2130838130*/
	public static final int emoji_1f530=2130838131; /*2130838131*/
	public static final int emoji_1f531=2130838132; /*2130838132*/
	public static final int emoji_1f532=2130838133; /*2130838133*/
	public static final int emoji_1f533=2130838134; /*2130838134*/
	public static final int emoji_1f534=2130838135; /*2130838135*/
	public static final int emoji_1f535=2130838136; /*2130838136*/
	public static final int emoji_1f536=2130838137; /*2130838137*/
	public static final int emoji_1f537=2130838138; /*2130838138*/
	public static final int emoji_1f538=2130838139; /*2130838139*/
	public static final int emoji_1f539=2130838140; /*2130838140*/
	public static final int emoji_1f53a=2130838141; /*2130838141*/
	public static final int emoji_1f53b=2130838142; /*2130838142*/
	public static final int emoji_1f53c=2130838143; /*2130838143*/
	public static final int emoji_1f53d=2130838144; /*2130838144*/
	/**
	 * The suffixes jump from 1f53d straight to 1f550 and the ids stay consecutive, 2130838144 then
	 * 2130838145, so this boundary is invisible to code that only looks at values.
	 */
	public static final int emoji_1f550=2130838145; /*2130838145*/
	public static final int emoji_1f551=2130838146; /*2130838146*/
	public static final int emoji_1f552=2130838147; /*2130838147*/
	public static final int emoji_1f553=2130838148; /*2130838148*/
	public static final int emoji_1f554=2130838149; /*2130838149*/
	public static final int emoji_1f555=2130838150; /*2130838150*/
	public static final int emoji_1f556=2130838151; /*2130838151*/
	public static final int emoji_1f557=2130838152; /*2130838152*/
	public static final int emoji_1f558=2130838153; /*2130838153*/
	public static final int emoji_1f559=2130838154; /*2130838154*/
	public static final int emoji_1f55a=2130838155; /*2130838155*/
	public static final int emoji_1f55b=2130838156; /*2130838156*/
	public static final int emoji_1f55c=2130838157; /*2130838157*/
	public static final int emoji_1f55d=2130838158; /*2130838158*/
	public static final int emoji_1f55e=2130838159; /*2130838159*/
	public static final int emoji_1f55f=2130838160; /*2130838160*/
	public static final int emoji_1f560=2130838161; /*2130838161*/
	public static final int emoji_1f561=2130838162; /*2130838162*/
	public static final int emoji_1f562=2130838163; /*2130838163*/
	public static final int emoji_1f563=2130838164; /*2130838164*/
	public static final int emoji_1f564=2130838165; /*2130838165*/
	public static final int emoji_1f565=2130838166; /*2130838166*/
	public static final int emoji_1f566=2130838167; /*2130838167*/
	public static final int emoji_1f567=2130838168; /*2130838168*/
	/**
	 * The suffixes jump again from 1f567 to 1f5fb and the ids go from 2130838168 to 2130838169
	 * without a gap.
	 */
	public static final int emoji_1f5fb=2130838169; /*2130838169*/
	public static final int emoji_1f5fc=2130838170; /*2130838170*/
	public static final int emoji_1f5fd=2130838171; /*2130838171*/
	public static final int emoji_1f5fe=2130838172; /*2130838172*/
	public static final int emoji_1f5ff=2130838173; /*2130838173*/
	public static final int emoji_1f600=2130838174; /*2130838174*/
	public static final int emoji_1f601=2130838175; /*2130838175*/
	public static final int emoji_1f602=2130838176; /*2130838176*/
	public static final int emoji_1f603=2130838177; /*2130838177*/
	public static final int emoji_1f604=2130838178; /*2130838178*/
	public static final int emoji_1f605=2130838179; /*2130838179*/
	public static final int emoji_1f606=2130838180; /*2130838180*/
	public static final int emoji_1f607=2130838181; /*2130838181*/
	public static final int emoji_1f608=2130838182; /*2130838182*/
	public static final int emoji_1f609=2130838183; /*2130838183*/
	public static final int emoji_1f60a=2130838184; /*2130838184*/
	public static final int emoji_1f60b=2130838185; /*2130838185*/
	public static final int emoji_1f60c=2130838186; /*2130838186*/
	public static final int emoji_1f60d=2130838187; /*2130838187*/
	public static final int emoji_1f60e=2130838188; /*2130838188*/
	public static final int emoji_1f60f=2130838189; /*2130838189*/
	public static final int emoji_1f610=2130838190; /*2130838190*/
	public static final int emoji_1f611=2130838191; /*2130838191*/
	public static final int emoji_1f612=2130838192; /*2130838192*/
	public static final int emoji_1f613=2130838193; /*2130838193*/
	public static final int emoji_1f614=2130838194; /*2130838194*/
	public static final int emoji_1f615=2130838195; /*2130838195*/
	public static final int emoji_1f616=2130838196; /*2130838196*/
	public static final int emoji_1f617=2130838197; /*2130838197*/
	public static final int emoji_1f618=2130838198; /*2130838198*/
	public static final int emoji_1f619=2130838199; /*2130838199*/
	public static final int emoji_1f61a=2130838200; /*2130838200*/
	public static final int emoji_1f61b=2130838201; /*2130838201*/
	public static final int emoji_1f61c=2130838202; /*2130838202*/
	public static final int emoji_1f61d=2130838203; /*2130838203*/
	public static final int emoji_1f61e=2130838204; /*2130838204*/
	public static final int emoji_1f61f=2130838205; /*2130838205*/
	public static final int emoji_1f620=2130838206; /*2130838206*/
	public static final int emoji_1f621=2130838207; /*2130838207*/
	public static final int emoji_1f622=2130838208; /*2130838208*/
	public static final int emoji_1f623=2130838209; /*2130838209*/
	public static final int emoji_1f624=2130838210; /*2130838210*/
	public static final int emoji_1f625=2130838211; /*2130838211*/
	public static final int emoji_1f626=2130838212; /*2130838212*/
	public static final int emoji_1f627=2130838213; /*2130838213*/
	public static final int emoji_1f628=2130838214; /*2130838214*/
	public static final int emoji_1f629=2130838215; /*2130838215*/
	public static final int emoji_1f62a=2130838216; /*2130838216*/
	public static final int emoji_1f62b=2130838217; /*2130838217*/
	public static final int emoji_1f62c=2130838218; /*2130838218*/
	public static final int emoji_1f62d=2130838219; /*2130838219*/
	public static final int emoji_1f62e=2130838220; /*2130838220*/
	public static final int emoji_1f62f=2130838221; /*2130838221*/
	public static final int emoji_1f630=2130838222; /*2130838222*/
	public static final int emoji_1f631=2130838223; /*2130838223*/
	public static final int emoji_1f632=2130838224; /*2130838224*/
	public static final int emoji_1f633=2130838225; /*2130838225*/
	public static final int emoji_1f634=2130838226; /*2130838226*/
	public static final int emoji_1f635=2130838227; /*2130838227*/
	public static final int emoji_1f636=2130838228; /*2130838228*/
	public static final int emoji_1f637=2130838229; /*2130838229*/
	public static final int emoji_1f638=2130838230; /*2130838230*/
	public static final int emoji_1f639=2130838231; /*2130838231*/
	public static final int emoji_1f63a=2130838232; /*2130838232*/
	public static final int emoji_1f63b=2130838233; /*2130838233*/
	public static final int emoji_1f63c=2130838234; /*2130838234*/
	public static final int emoji_1f63d=2130838235; /*2130838235*/
	public static final int emoji_1f63e=2130838236; /*2130838236*/
	public static final int emoji_1f63f=2130838237; /*2130838237*/
	public static final int emoji_1f640=2130838238; /*2130838238*/
	/**
	 * emoji_1f640 at 2130838238 is followed by emoji_1f645 at 2130838239; the four missing
	 * suffixes leave no holes in the numbering.
	 */
	public static final int emoji_1f645=2130838239; /*2130838239*/
	public static final int emoji_1f646=2130838240; /*2130838240*/
	public static final int emoji_1f647=2130838241; /*2130838241*/
	public static final int emoji_1f648=2130838242; /*2130838242*/
	public static final int emoji_1f649=2130838243; /*2130838243*/
	public static final int emoji_1f64a=2130838244; /*2130838244*/
	public static final int emoji_1f64b=2130838245; /*2130838245*/
	public static final int emoji_1f64c=2130838246; /*2130838246*/
	public static final int emoji_1f64d=2130838247; /*2130838247*/
	public static final int emoji_1f64e=2130838248; /*2130838248*/
	public static final int emoji_1f64f=2130838249; /*2130838249*/
	/**
	 * From emoji_1f64f at 2130838249 the names move to the 1f680 group here at 2130838250, again
	 * with no gap in the values.
	 */
	public static final int emoji_1f680=2130838250; /*2130838250*/
	public static final int emoji_1f681=2130838251; /*2130838251*/
	public static final int emoji_1f682=2130838252; /*2130838252*/
	public static final int emoji_1f683=2130838253; /*2130838253*/
	public static final int emoji_1f684=2130838254; /*2130838254*/
	public static final int emoji_1f685=2130838255; /*2130838255*/
	public static final int emoji_1f686=2130838256; /*2130838256*/
	public static final int emoji_1f687=2130838257; /*2130838257*/
	public static final int emoji_1f688=2130838258; /*2130838258*/
	public static final int emoji_1f689=2130838259; /*2130838259*/
	public static final int emoji_1f68a=2130838260; /*2130838260*/
	public static final int emoji_1f68b=2130838261; /*2130838261*/
	public static final int emoji_1f68c=2130838262; /*2130838262*/
	public static final int emoji_1f68d=2130838263; /*2130838263*/
	public static final int emoji_1f68e=2130838264; /*2130838264*/
	public static final int emoji_1f68f=2130838265; /*2130838265*/
	public static final int emoji_1f690=2130838266; /*2130838266*/
	public static final int emoji_1f691=2130838267; /*2130838267*/
	public static final int emoji_1f692=2130838268; /*2130838268*/
	public static final int emoji_1f693=2130838269; /*2130838269*/
	public static final int emoji_1f694=2130838270; /*2130838270*/
	public static final int emoji_1f695=2130838271; /*2130838271*/
	public static final int emoji_1f696=2130838272; /*2130838272*/
	public static final int emoji_1f697=2130838273; /*2130838273*/
	public static final int emoji_1f698=2130838274; /*2130838274*/
	public static final int emoji_1f699=2130838275; /*2130838275*/
	public static final int emoji_1f69a=2130838276; /*2130838276*/
	public static final int emoji_1f69b=2130838277; /*2130838277*/
	public static final int emoji_1f69c=2130838278; /*2130838278*/
	public static final int emoji_1f69d=2130838279; /*2130838279*/
	public static final int emoji_1f69e=2130838280; /*2130838280*/
	public static final int emoji_1f69f=2130838281; /*2130838281*/
	public static final int emoji_1f6a0=2130838282; /*2130838282*/
	public static final int emoji_1f6a1=2130838283; /*2130838283*/
	public static final int emoji_1f6a2=2130838284; /*2130838284*/
	public static final int emoji_1f6a3=2130838285; /*2130838285*/
	public static final int emoji_1f6a4=2130838286; /*2130838286*/
	public static final int emoji_1f6a5=2130838287; /*2130838287*/
	public static final int emoji_1f6a6=2130838288; /*2130838288*/
	public static final int emoji_1f6a7=2130838289; /*2130838289*/
	public static final int emoji_1f6a8=2130838290; /*2130838290*/
	public static final int emoji_1f6a9=2130838291; /*2130838291*/
	public static final int emoji_1f6aa=2130838292; /*2130838292*/
	public static final int emoji_1f6ab=2130838293; /*2130838293*/
	public static final int emoji_1f6ac=2130838294; /*2130838294*/
	public static final int emoji_1f6ad=2130838295; /*2130838295*/
	public static final int emoji_1f6ae=2130838296; /*2130838296*/
	public static final int emoji_1f6af=2130838297; /*2130838297*/
	public static final int emoji_1f6b0=2130838298; /*2130838298*/
	public static final int emoji_1f6b1=2130838299; /*2130838299*/
	public static final int emoji_1f6b2=2130838300; /*2130838300*/
	public static final int emoji_1f6b3=2130838301; /*2130838301*/
	public static final int emoji_1f6b4=2130838302; /*2130838302*/
	public static final int emoji_1f6b5=2130838303; /*2130838303*/
	public static final int emoji_1f6b6=2130838304; /*2130838304*/
	public static final int emoji_1f6b7=2130838305; /*2130838305*/
	public static final int emoji_1f6b8=2130838306; /*2130838306*/
	public static final int emoji_1f6b9=2130838307; /*2130838307*/
	public static final int emoji_1f6ba=2130838308; /*2130838308*/
	public static final int emoji_1f6bb=2130838309; /*2130838309*/
	public static final int emoji_1f6bc=2130838310; /*2130838310*/
	public static final int emoji_1f6bd=2130838311; /*2130838311*/
	public static final int emoji_1f6be=2130838312; /*2130838312*/
	public static final int emoji_1f6bf=2130838313; /*2130838313*/
	public static final int emoji_1f6c0=2130838314; /*2130838314*/
	public static final int emoji_1f6c1=2130838315; /*2130838315*/
	public static final int emoji_1f6c2=2130838316; /*2130838316*/
	public static final int emoji_1f6c3=2130838317; /*2130838317*/
	public static final int emoji_1f6c4=2130838318; /*2130838318*/
	public static final int emoji_1f6c5=2130838319; /*2130838319*/
	/**
	 * The run returns to four-character suffixes here, right after emoji_1f6c5 at 2130838319, so
	 * sorting these field names as text reproduces the value order, while sorting the suffixes as
	 * numbers would put this field and the ones after it before the five-character group.
	 */
	public static final int emoji_203c=2130838320; /*2130838320*/
	public static final int emoji_2049=2130838321; /*2130838321*/
	public static final int emoji_2122=2130838322; /*2130838322*/
	public static final int emoji_2139=2130838323; /*2130838323*/
	public static final int emoji_2194=2130838324; /*2130838324*/
	public static final int emoji_2195=2130838325; /*2130838325*/
	public static final int emoji_2196=2130838326; /*2130838326*/
	public static final int emoji_2197=2130838327; /*2130838327*/
	public static final int emoji_2198=2130838328; /*2130838328*/
	public static final int emoji_2199=2130838329; /*2130838329*/
	public static final int emoji_21a9=2130838330; /*2130838330*/
	public static final int emoji_21aa=2130838331; /*2130838331*/
	public static final int emoji_231a=2130838332; /*2130838332*/
	public static final int emoji_231b=2130838333; /*2130838333*/
	public static final int emoji_23e9=2130838334; /*2130838334*/
	public static final int emoji_23ea=2130838335; /*2130838335*/
	public static final int emoji_23eb=2130838336; /*2130838336*/
	public static final int emoji_23ec=2130838337; /*2130838337*/
	public static final int emoji_23f0=2130838338; /*2130838338*/
	public static final int emoji_23f3=2130838339; /*2130838339*/
	public static final int emoji_24c2=2130838340; /*2130838340*/
	public static final int emoji_25aa=2130838341; /*2130838341*/
	public static final int emoji_25ab=2130838342; /*2130838342*/
	public static final int emoji_25b6=2130838343; /*2130838343*/
	public static final int emoji_25c0=2130838344; /*2130838344*/
	public static final int emoji_25fb=2130838345; /*2130838345*/
	public static final int emoji_25fc=2130838346; /*2130838346*/
	public static final int emoji_25fd=2130838347; /*2130838347*/
	public static final int emoji_25fe=2130838348; /*2130838348*/
	/**
	 * The four-character suffixes skip widely from here on, for instance 2601 to 260e and 2611 to
	 * 2614, while the ids keep rising by one: emoji_2601 holds 2130838350 and emoji_260e holds
	 * 2130838351.
	 */
	public static final int emoji_2600=2130838349; /*2130838349*/
	public static final int emoji_2601=2130838350; /*2130838350*/
	public static final int emoji_260e=2130838351; /*2130838351*/
	public static final int emoji_2611=2130838352; /*2130838352*/
	public static final int emoji_2614=2130838353; /*2130838353*/
	public static final int emoji_2615=2130838354; /*2130838354*/
	public static final int emoji_261d=2130838355; /*2130838355*/
	public static final int emoji_263a=2130838356; /*2130838356*/
	public static final int emoji_2648=2130838357; /*2130838357*/
	public static final int emoji_2649=2130838358; /*2130838358*/
	public static final int emoji_264a=2130838359; /*2130838359*/
	public static final int emoji_264b=2130838360; /*2130838360*/
	public static final int emoji_264c=2130838361; /*2130838361*/
	public static final int emoji_264d=2130838362; /*2130838362*/
	public static final int emoji_264e=2130838363; /*2130838363*/
	public static final int emoji_264f=2130838364; /*2130838364*/
	public static final int emoji_2650=2130838365; /*2130838365*/
	public static final int emoji_2651=2130838366; /*2130838366*/
	public static final int emoji_2652=2130838367; /*2130838367*/
	public static final int emoji_2653=2130838368; /*2130838368*/
	public static final int emoji_2660=2130838369; /*2130838369*/
	public static final int emoji_2663=2130838370; /*2130838370*/
	public static final int emoji_2665=2130838371; /*2130838371*/
	public static final int emoji_2666=2130838372; /*2130838372*/
	public static final int emoji_2668=2130838373; /*2130838373*/
	public static final int emoji_267b=2130838374; /*2130838374*/
	public static final int emoji_267f=2130838375; /*2130838375*/
	public static final int emoji_2693=2130838376; /*2130838376*/
	public static final int emoji_26a0=2130838377; /*2130838377*/
	public static final int emoji_26a1=2130838378; /*2130838378*/
	public static final int emoji_26aa=2130838379; /*2130838379*/
	public static final int emoji_26ab=2130838380; /*2130838380*/
	public static final int emoji_26bd=2130838381; /*2130838381*/
	public static final int emoji_26be=2130838382; /*2130838382*/
	public static final int emoji_26c4=2130838383; /*2130838383*/
	public static final int emoji_26c5=2130838384; /*2130838384*/
	public static final int emoji_26ce=2130838385; /*2130838385*/
	public static final int emoji_26d4=2130838386; /*2130838386*/
	public static final int emoji_26ea=2130838387; /*2130838387*/
	public static final int emoji_26f2=2130838388; /*2130838388*/
	public static final int emoji_26f3=2130838389; /*2130838389*/
	public static final int emoji_26f5=2130838390; /*2130838390*/
	public static final int emoji_26fa=2130838391; /*2130838391*/
	public static final int emoji_26fd=2130838392; /*2130838392*/
	public static final int emoji_2702=2130838393; /*2130838393*/
	public static final int emoji_2705=2130838394; /*2130838394*/
	public static final int emoji_2708=2130838395; /*2130838395*/
	public static final int emoji_2709=2130838396; /*2130838396*/
	public static final int emoji_270a=2130838397; /*2130838397*/
	public static final int emoji_270b=2130838398; /*2130838398*/
	public static final int emoji_270c=2130838399; /*2130838399*/
	public static final int emoji_270f=2130838400; /*2130838400*/
	public static final int emoji_2712=2130838401; /*2130838401*/
	public static final int emoji_2714=2130838402; /*2130838402*/
	public static final int emoji_2716=2130838403; /*2130838403*/
	public static final int emoji_2728=2130838404; /*2130838404*/
	public static final int emoji_2733=2130838405; /*2130838405*/
	public static final int emoji_2734=2130838406; /*2130838406*/
	public static final int emoji_2744=2130838407; /*2130838407*/
	public static final int emoji_2747=2130838408; /*2130838408*/
	public static final int emoji_274c=2130838409; /*2130838409*/
	public static final int emoji_274e=2130838410; /*2130838410*/
	public static final int emoji_2753=2130838411; /*2130838411*/
	public static final int emoji_2754=2130838412; /*2130838412*/
	public static final int emoji_2755=2130838413; /*2130838413*/
	public static final int emoji_2757=2130838414; /*2130838414*/
	/**
	 * emoji_2764 holds 2130838415 and the next field, emoji_2795, holds 2130838416, so the step of
	 * one survives even a jump of dozens in the suffix.
	 */
	public static final int emoji_2764=2130838415; /*2130838415*/
	public static final int emoji_2795=2130838416; /*2130838416*/
	public static final int emoji_2796=2130838417; /*2130838417*/
	public static final int emoji_2797=2130838418; /*2130838418*/
	public static final int emoji_27a1=2130838419; /*2130838419*/
	public static final int emoji_27b0=2130838420; /*2130838420*/
	public static final int emoji_27bf=2130838421; /*2130838421*/
	public static final int emoji_2934=2130838422; /*2130838422*/
	public static final int emoji_2935=2130838423; /*2130838423*/
	public static final int emoji_2b05=2130838424; /*2130838424*/
	public static final int emoji_2b06=2130838425; /*2130838425*/
	public static final int emoji_2b07=2130838426; /*2130838426*/
	public static final int emoji_2b1b=2130838427; /*2130838427*/
	public static final int emoji_2b1c=2130838428; /*2130838428*/
	public static final int emoji_2b50=2130838429; /*2130838429*/
	public static final int emoji_2b55=2130838430; /*2130838430*/
	public static final int emoji_3030=2130838431; /*2130838431*/
	public static final int emoji_303d=2130838432; /*2130838432*/
	public static final int emoji_3297=2130838433; /*2130838433*/
	/**
	 * emoji_3299 closes the run at 2130838434. The next declared value, keyboard_background_holo,
	 * is 2130838499, and nothing in the run reaches the ic_emoji, indicator or keyboard values, so
	 * a range check from 2130837591 to 2130838434 inclusive selects exactly the emoji fields.
	 */
	public static final int emoji_3299=2130838434; /*2130838434*/

	/**
	 * keyboard_background_holo stands alone at 2130838499, outside every run in this class. Its
	 * neighbours by value are indicator_bg_top at 2130838495 below and orca_attach_camera_normal
	 * at 2130838606 above, so it cannot be reached by offset from any other field.
	 */
	public static final int keyboard_background_holo = 2130838499;
	/**
	 * The orca fields form one consecutive run from 2130838606 here to
	 * orca_emoji_more_front_pressed at 2130838635, thirty fields in declaration order. Names
	 * ending in normal and pressed sit next to each other, for example orca_attach_camera_normal
	 * at 2130838606 and orca_attach_camera_pressed at 2130838607, so each pair differs by exactly
	 * one.
	 */
	public static final int orca_attach_camera_normal = 2130838606;
	public static final int orca_attach_camera_pressed = 2130838607;
	public static final int orca_attach_location_normal = 2130838608;
	public static final int orca_attach_location_pressed = 2130838609;
	public static final int orca_attach_photo_normal = 2130838610;
	public static final int orca_attach_photo_pressed = 2130838611;
	/**
	 * orca_attachments_arrow and orca_attachments_arrow_reversed hold 2130838612 and 2130838613;
	 * they are separate constants, and nothing in this class links one to the other beyond the
	 * adjacent numbers.
	 */
	public static final int orca_attachments_arrow = 2130838612;
	public static final int orca_attachments_arrow_reversed = 2130838613;
	public static final int orca_composer_divider_horizontal = 2130838614;
	public static final int orca_composer_divider_vertical = 2130838615;
	public static final int orca_composer_popup_active_normal = 2130838616;
	public static final int orca_composer_popup_active_pressed = 2130838617;
	public static final int orca_composer_popup_normal = 2130838618;
	public static final int orca_composer_popup_pressed = 2130838619;
	/**
	 * The four composer tab fields take 2130838620 through 2130838623 in the order plain, active,
	 * dark, pressed, so code that indexes a state into this block depends on that exact
	 * declaration order.
	 */
	public static final int orca_composer_tab = 2130838620;
	public static final int orca_composer_tab_active = 2130838621;
	public static final int orca_composer_tab_dark = 2130838622;
	public static final int orca_composer_tab_pressed = 2130838623;
	public static final int orca_composer_top_divider = 2130838624;
	/**
	 * The backspace fields split into a back layer and a front layer, 2130838625 for back_normal
	 * and 2130838626 and 2130838627 for front normal and pressed, and the more fields further down
	 * repeat that back, front, pressed layout at 2130838633 to 2130838635.
	 */
	public static final int orca_emoji_backspace_back_normal = 2130838625;
	public static final int orca_emoji_backspace_front_normal = 2130838626;
	public static final int orca_emoji_backspace_front_pressed = 2130838627;
	/**
	 * The five category fields run from 2130838628 for cars to 2130838632 for punctuation in
	 * alphabetical name order, with the ids rising by one.
	 */
	public static final int orca_emoji_category_cars = 2130838628;
	public static final int orca_emoji_category_nature = 2130838629;
	public static final int orca_emoji_category_objects = 2130838630;
	public static final int orca_emoji_category_people = 2130838631;
	public static final int orca_emoji_category_punctuation = 2130838632;
	public static final int orca_emoji_more_back_normal = 2130838633;
	public static final int orca_emoji_more_front_normal = 2130838634;
	public static final int orca_emoji_more_front_pressed = 2130838635;
	/**
	 * The ic_emoji fields are declared out of value order: this first one holds 2130838461, and
	 * the group's smallest value, 2130838460, belongs to ic_emoji_nature_light, declared last.
	 * Together they cover 2130838460 through 2130838477 with no gaps, which sits between the emoji
	 * run's end at 2130838434 and indicator_arrow at 2130838493.
	 */
	public static final int ic_emoji_nature_light_activated = 2130838461;
	public static final int ic_emoji_nature_light_normal = 2130838462;
	/**
	 * From here each name comes as a plain, activated and normal triple with consecutive ids, for
	 * example ic_emoji_objects_light at 2130838463, its activated form at 2130838464 and its
	 * normal form at 2130838465. The nature triple is the only one split up, with its plain member
	 * moved to the end of the group.
	 */
	public static final int ic_emoji_objects_light = 2130838463;
	public static final int ic_emoji_objects_light_activated = 2130838464;
	public static final int ic_emoji_objects_light_normal = 2130838465;
	public static final int ic_emoji_people_light = 2130838466;
	public static final int ic_emoji_people_light_activated = 2130838467;
	public static final int ic_emoji_people_light_normal = 2130838468;
	public static final int ic_emoji_places_light = 2130838469;
	public static final int ic_emoji_places_light_activated = 2130838470;
	public static final int ic_emoji_places_light_normal = 2130838471;
	/**
	 * The recent triple holds 2130838472 to 2130838474 and the symbols triple 2130838475 to
	 * 2130838477, so the last id of the ic_emoji group belongs to ic_emoji_symbols_light_normal
	 * and not to the last field declared.
	 */
	public static final int ic_emoji_recent_light = 2130838472;
	public static final int ic_emoji_recent_light_activated = 2130838473;
	public static final int ic_emoji_recent_light_normal = 2130838474;
	public static final int ic_emoji_symbols_light = 2130838475;
	public static final int ic_emoji_symbols_light_activated = 2130838476;
	public static final int ic_emoji_symbols_light_normal = 2130838477;
	/**
	 * Its value, 2130838460, is one below ic_emoji_nature_light_activated at 2130838461, so by
	 * number it starts the group even though it appears after the symbols fields. Moving this line
	 * would not change any value, since each initializer is a literal.
	 */
	public static final int ic_emoji_nature_light = 2130838460;
	/**
	 * sym_keyboard_delete_holo_dark stands alone at 2130838713, above the whole orca run, so no
	 * offset from any other field reaches it.
	 */
	public static final int sym_keyboard_delete_holo_dark = 2130838713;

	/**
	 * yxt_pull_btn holds 2130838856, the largest value in the class and well above
	 * sym_keyboard_delete_holo_dark; it belongs to no run. If an id like this is passed to the
	 * platform's resource lookup in an app that has no matching drawable, Resources.getDrawable
	 * throws Resources.NotFoundException instead of returning null.
	 */
	public static final int yxt_pull_btn=2130838856;

}
