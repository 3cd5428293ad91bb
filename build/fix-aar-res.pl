#!/usr/bin/perl
# Make AAR resources (written for aapt2) digestible by Debian's aapt v1 + API-29 framework-res.
# Usage: fix-aar-res.pl <file.xml>...   (edits in place)
use strict; use warnings;
my (%macro, %text, %format);
for my $f (@ARGV) { local $/; open my $h, '<', $f or die "$f: $!"; $text{$f} = <$h>; close $h;
  while ($text{$f} =~ m{<macro name="([^"]+)">(.*?)</macro>}gs) { $macro{$1} = $2; }
  while ($text{$f} =~ m{<attr format="([^"]+)" name="([^":]+)"}g) { $format{$2}{$_} = 1 for split /\|/, $1; } }
for my $f (@ARGV) {
  my $t = $text{$f}; my $o = $t;
  # aapt2-only <macro>: inline the bodies, drop the definitions
  $t =~ s{^\s*<macro name="[^"]+">.*?</macro>\s*\n}{}gms;
  1 while $t =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : die "macro $1"}ge;
  # aapt2 shorthand <id name="x"/>  ->  <item type="id" name="x"/>
  $t =~ s{<id name="([^"]+)"\s*(?:/>|>\s*</id>)}{<item type="id" name="$1"/>}g;
  # <dimen>30%</dimen> (fraction) is only accepted as <item type="dimen">
  $t =~ s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
  # android:lStar is API 31; the API-29 framework-res does not know it
  $t =~ s{^.*android:lStar.*\n}{}gm;
  # re-declaring a framework attr's format inside a styleable is an error for aapt v1
  $t =~ s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
  # one attr defined by two libraries with different formats: aapt v1 wants one format, so both get the union
  $t =~ s{<attr format="[^"]+" name="([^":]+)"}{'<attr format="' . join('|', sort keys %{$format{$1}}) . "\" name=\"$1\""}ge;
  # the same attr listed twice in one declare-styleable is an error for aapt v1
  $t =~ s{(<declare-styleable\b.*?</declare-styleable>)}{
    my %seen; join '', map { /<attr name="([^"]+)"/ && $seen{$1}++ ? '' : $_ } split /(?<=\n)/, $1 }gse;
  # aapt v1 does not allow forward references to ids (@id/x before @+id/x) in XML files
  $t =~ s{="\@id/}{="\@+id/}g if $f !~ m{/values[^/]*/[^/]*$};
  if ($t ne $o) { open my $h, '>', $f or die; print $h $t; close $h; }
}
